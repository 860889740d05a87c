// Stands for the library's API feature: a named feature at a given version.
package feature;

public final class ApiFeature {
    public final String name;
    public final long version;

    public ApiFeature(String name, long version) {
        this.name = name;
        this.version = version;
    }

    /**
     * Gives "name (version)", for example "sms_code_autofill (2)".
     */
    @Override
    public final String toString() {
        return name + " (" + version + ")";
    }
}
