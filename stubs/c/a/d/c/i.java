// Stand-in for the TopOn (AnyThink) SDK's custom request info of an ad source (obfuscated name c.a.d.c.i).
package c.a.d.c;

/**
 * Names the ad source a splash request should use.
 */
public class i {
    private String adSourceId;

    public void setAdSourceId(String adSourceId) {
        this.adSourceId = adSourceId;
    }
}
