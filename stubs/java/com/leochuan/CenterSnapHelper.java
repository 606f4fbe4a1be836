// Stand-in for com.leochuan's CenterSnapHelper (not served by Maven Central): after a scroll or
// fling, the item nearest to the centre is scrolled to the centre, which LinearSnapHelper does.
package com.leochuan;

import android.support.v7.widget.LinearSnapHelper;

public class CenterSnapHelper extends LinearSnapHelper {
}
