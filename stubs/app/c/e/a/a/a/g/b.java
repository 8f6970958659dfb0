// Stand-in for a SpinKit spinner style (com.github.ybq.android.spinkit.style, not served), under
// the name app/ui/progress/LoadingDialog.java calls: a plain solid circle that shows.
package c.e.a.a.a.g;

import android.graphics.drawable.GradientDrawable;

public final class b extends GradientDrawable {
    public b() {
        setShape(OVAL);
        setColor(0xFF1565C0);
        setSize(48, 48);
    }
}
