package app.main;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PrefixedLogger extends Lambda<Object> implements Function1<Object, Object> {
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
    public final Object invoke(Object obj) {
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
