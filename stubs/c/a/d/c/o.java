// Stand-in for the TopOn (AnyThink) SDK's ad error (obfuscated name c.a.d.c.o).
package c.a.d.c;

/**
 * An error: a() the full text with its codes, b() the description.
 */
public class o {
    private final String code;
    private final String platformCode;
    private final String desc;

    public o(String code, String platformCode, String desc) {
        this.code = code;
        this.platformCode = platformCode;
        this.desc = desc;
    }

    public String a() {
        return "code:[" + code + "] platformCode:[" + platformCode + "] desc:[" + desc + "]";
    }

    public String b() {
        return desc;
    }
}
