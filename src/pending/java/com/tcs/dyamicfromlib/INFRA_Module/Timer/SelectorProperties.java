/*
 * Declares four reads of a selector's border, color, enabled flag and shape, each returned as a
 * composer-backed State.
 */
package com.tcs.dyamicfromlib.INFRA_Module.Timer;

import w1.Composer;
import w1.State;

public interface SelectorProperties {
    State border(Composer composer, int changed);

    State color(Composer composer, int changed);

    State enabled(Composer composer, int changed);

    State shape(Composer composer, int changed);
}
