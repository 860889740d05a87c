// Stand-in for Firestore's field value sentinels; a field set to one is removed by an update.
package u2;

public abstract class f_2 {
}
