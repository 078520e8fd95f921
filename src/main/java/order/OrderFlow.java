package order;

/** How an order is being put together. */
public final class OrderFlow {

    /** How hungry the guests are, as the wing calculator asks: the wings each of them eats. */
    public enum OrderFlowType {
        /**
         * Wings per guest. For example, four STARVING guests need 4 × 10 = 40 wings.
         */
        SNACKING(4),
        HUNGRY(7),
        STARVING(10);

        public final int wingsPerPerson;

        OrderFlowType(int wingsPerPerson) {
            this.wingsPerPerson = wingsPerPerson;
        }
    }

    private OrderFlow() {
    }
}
