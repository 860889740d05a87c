// Stands for the library's string-concatenation helpers.
package androidx.activity;

public final class g_2 {
    private g_2() {
    }

    /**
     * Appends s and then end to sb and returns the whole text.
     */
    public static String h(StringBuilder sb, String s, String end) {
        return sb.append(s).append(end).toString();
    }

    public static String g(String a, String b, String c) {
        return a + b + c;
    }
}
