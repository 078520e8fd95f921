package calculator

import com.seltatix.NomNomCoreSDK.Models.Product

/** What the wing calculator shows: the prompt before the first choice, loading, and the suggestions. */
data class CalculatorState(
    val showPrompt: Boolean = true,
    val isLoading: Boolean = false,
    val products: List<Product> = emptyList(),
)
