package app.main;

import kotlin.Unit;

public final class PrefixedLogger extends s4.e_2 implements r4.l_2 {
    public final int caseIndex;
    public final String prefix;

    public PrefixedLogger(int i, String prefix) {
        super(1);
        this.caseIndex = i;
        this.prefix = prefix;
    }

    /**
     * caseIndex 0 logs a document update and returns Unit; any other value prepends prefix, so
     * "[x] " and "ok" give "[x] ok".
     */
    @Override
    public final Object k(Object obj) {
        switch (this.caseIndex) {
            case 0: {
                Void result = (Void) obj;
                String str = this.prefix + " document updated";
                v1.b_2.e(str, "message");
                return Unit.INSTANCE;
            }
            default: {
                String line = (String) obj;
                v1.b_2.e(line, "line");
                return this.prefix + line;
            }
        }
    }
}
