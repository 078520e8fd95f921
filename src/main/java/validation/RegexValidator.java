/*
 * Compiles the regex once; isValid ignores the isEmpty flag, so empty text passes only if the
 * pattern matches it.
 */
package validation;

import java.util.regex.Pattern;

/** Valid when the whole text matches the pattern. */
public class RegexValidator extends TextValidator {

    private final Pattern pattern;

    public RegexValidator(String errorMessage, String regex) {
        super(errorMessage);
        // A malformed regex throws PatternSyntaxException here, at construction.
        this.pattern = Pattern.compile(regex);
    }

    @Override
    public boolean isValid(CharSequence text, boolean isEmpty) {
        return pattern.matcher(text).matches();
    }
}
