// Stand-in for XPopup's popup settings (PopupInfo), under the short generated name the first commit uses (v6.c).
package v6;

/**
 * How a popup behaves; the fields keep their generated one-letter names because the app sets them
 * by those names (ui/activity/CxLoginAct.kt). Meaning chosen here:
 * a dismiss on back press, b dismiss on a tap outside the popup, c dim the screen behind it,
 * d shadow under the status bar (kept only), f open the soft keyboard for the first text field
 * (kept only), g drag to dismiss (kept only), h move up with the keyboard (kept only).
 */
public class c {
    public boolean a = true;
    public boolean b = true;
    public boolean c = true;
    public boolean d = false;
    public boolean f = false;
    public boolean g = true;
    public boolean h = true;
}
