// Stand-in for the TopOn (AnyThink) SDK's splash close info (obfuscated name c.a.i.b.q).
package c.a.i.b;

/**
 * Why a splash ad closed; the app reads nothing from it.
 */
public class q {
}
