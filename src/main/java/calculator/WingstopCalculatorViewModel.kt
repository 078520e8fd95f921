package calculator

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.seltatix.NomNomCoreSDK.Models.Product
import common.BackgroundExecutor
import managers.BasketManager
import menu.MenuRepository
import order.OrderFlow
import services.StoreService
import utils.Result

/**
 * The wing calculator: for a number of people and how hungry they are, the wing products of the
 * menu that feed them, smallest first. A chosen product opens when a store is set (the one given,
 * else the basket's); without one, the store choice comes first.
 */
class WingstopCalculatorViewModel : ViewModel() {

    val state = MutableLiveData(CalculatorState())
    val error = MutableLiveData<Result<Throwable>>()
    val productNavigate = MutableLiveData<Result<Product>>()
    val productSelected = MutableLiveData<Result<Product>>()

    var people = 1
        private set
    var flowType = OrderFlow.OrderFlowType.HUNGRY
        private set
    /**
     * 0 means none given, and storeId() then falls back to the basket's store.
     */
    private var storeId = 0L
    /**
     * Loaded on the first choice and kept for the life of the view model, so later choices don't
     * reload.
     */
    private var menu: List<Product>? = null

    fun init(storeId: Long, people: Int, flowType: OrderFlow.OrderFlowType) {
        this.storeId = storeId
        this.people = people
        this.flowType = flowType
    }

    /** The guests' choice: suggests the products for it. */
    fun choose(people: Int, flowType: OrderFlow.OrderFlowType) {
        this.people = people
        this.flowType = flowType
        val loaded = menu
        // With the menu at hand the suggestion is made at once, without loading.
        if (loaded != null) {
            state.value = CalculatorState(showPrompt = false, products = suggest(loaded))
            return
        }
        // Keeps the prompt and the last products while loading; only the loading flag changes.
        state.value = current().copy(isLoading = true)
        var products: List<Product> = emptyList()
        // On failure loading stops and the error is reported; the menu stays unloaded, so the next
        // choice tries again.
        BackgroundExecutor.execute({ products = loadMenu() }) { e ->
            if (e != null) {
                state.value = current().copy(isLoading = false)
                error.value = Result(e)
            } else {
                menu = products
                state.value = CalculatorState(showPrompt = false, products = suggest(products))
            }
        }
    }

    fun onProductClicked(product: Product) {
        // With a store the product opens; without one, productSelected leads to choosing a store
        // first.
        if (storeId() != 0L) productNavigate.value = Result(product) else productSelected.value = Result(product)
    }

    /** The wing products with at least the wings needed, fewest pieces first; else the biggest one. */
    fun suggest(products: List<Product>): List<Product> {
        // If wingsPerPerson is 10, 3 people need 30 pieces.
        val needed = people * flowType.wingsPerPerson
        // Products whose name has no piece count are left out.
        val wings = products.mapNotNull { product -> pieces(product)?.let { product to it } }
        val enough = wings.filter { it.second >= needed }.sortedBy { it.second }.map { it.first }
        // If none has enough, only the biggest; an empty list when no product has a count.
        return enough.ifEmpty { listOfNotNull(wings.maxByOrNull { it.second }?.first) }
    }

    private fun pieces(product: Product): Int? =
        PIECES.find(product.fullName ?: "")?.groupValues?.get(1)?.toInt()

    private fun storeId(): Long = if (storeId != 0L) storeId else BasketManager.getInstance().basket?.store?.storeId ?: 0L

    private fun loadMenu(): List<Product> {
        val id = storeId()
        // Without any store id the first known store is used, and first() throws if there are
        // none.
        val store = if (id != 0L) StoreService.getInstance().getStore(id) else StoreService.getInstance().stores.first()
        // Flattens the menu's groups into one product list.
        return MenuRepository.getInstance().getMenu(store).flatMap { it.products }
    }

    private fun current() = state.value ?: CalculatorState()

    private companion object {
        // The first number before "pc", so "20 pc Wings" and "20PC" both give 20.
        val PIECES = Regex("(\\d+)\\s*pc", RegexOption.IGNORE_CASE)
    }
}
