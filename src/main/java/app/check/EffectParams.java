/*
 * BaseParams with public mode and level fields, both set to 1 by either constructor.
 */
package app.check;

import com.cm.beauty.param.BaseParams;

public class EffectParams extends BaseParams {

    public int mode;

    public int level;

    public EffectParams() {
        super();
        mode = 1;
        level = 1;
    }

    public EffectParams(String key, String value) {
        super(key,value);
        mode = 1;
        level = 1;
    }
}
