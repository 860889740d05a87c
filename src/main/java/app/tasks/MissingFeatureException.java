/*
 * Unchecked exception that carries an ApiFeature. Its message is "Missing " followed by
 * String.valueOf(feature), which gives "null" when feature is null.
 */
package app.tasks;

import feature.ApiFeature;

public final class MissingFeatureException extends UnsupportedOperationException {
    public final ApiFeature feature;

    public MissingFeatureException(ApiFeature feature) {
        this.feature = feature;
    }

    @Override
    public final String getMessage() {
        return "Missing ".concat(String.valueOf(feature));
    }
}
