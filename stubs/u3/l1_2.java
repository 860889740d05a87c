// Stand-in for a library type that CompatHelper names in its abstract members only.
package u3;

public class l1_2 {
}
