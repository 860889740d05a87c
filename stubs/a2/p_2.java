// Stand-in for Firestore's parse context: f = the field path being parsed.
package a2;

public final class p_2 {
    public final z2.i_2 f;

    // Only update data is parsed here, so the accumulator and array flag are not kept.
    public p_2(d.c_2 accumulator, z2.i_2 path, boolean arrayElement) {
        this.f = path;
    }

    /** Rejects a reserved segment, one that begins and ends with "__". */
    public void k(String segment) {
        if (segment.startsWith("__") && segment.endsWith("__")) {
            throw new IllegalArgumentException("Field name \"" + segment + "\" in " + f + " is reserved: it begins and ends with \"__\"");
        }
    }
}
