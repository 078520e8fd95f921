package enums;

/**
 * The kinds of store schedule, in the order a store's schedules are listed; {@code val} is the
 * handoff-mode string a schedule is looked up under (the same as {@link DeliveryMode#val}).
 */
public enum ScheduleType {
    /**
     * Each value is taken from DeliveryMode, so a schedule and a delivery mode always use the same
     * string.
     */
    Pickup(DeliveryMode.Pickup.val),
    Curbside(DeliveryMode.Curbside.val),
    Delivery(DeliveryMode.Delivery.val),
    Dispatch(DeliveryMode.Dispatch.val);

    public final String val;

    ScheduleType(String val) {
        this.val = val;
    }
}
