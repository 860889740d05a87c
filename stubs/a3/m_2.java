// Stand-in for Firestore's write precondition: whether the document must exist (null: no check).
package a3;

public final class m_2 {
    public final Boolean exists;

    // Only a null update time is passed; update-time checks are not modelled.
    public m_2(Object updateTime, Boolean exists) {
        if (updateTime != null) {
            throw new UnsupportedOperationException("Update-time preconditions are not supported");
        }
        this.exists = exists;
    }
}
