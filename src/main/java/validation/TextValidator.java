package validation;

/** One rule an input's text must meet, with the message shown under the field when it does not. */
public abstract class TextValidator {

    private final String errorMessage;

    protected TextValidator(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * Each subclass decides whether to use isEmpty. The message is fixed at construction.
     */
    public abstract boolean isValid(CharSequence text, boolean isEmpty);
}
