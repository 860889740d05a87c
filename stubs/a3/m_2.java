// Stand-in for Firestore's write precondition: an update time, or whether the document must exist
// (null: no check).
package a3;

public final class m_2 {
    public final Object updateTime;
    public final Boolean exists;

    public m_2(Object updateTime, Boolean exists) {
        this.updateTime = updateTime;
        this.exists = exists;
    }
}
