// Stand-in for a library type that CompatHelper names in its abstract members only.
package w3;

public class f1_2 {
}
