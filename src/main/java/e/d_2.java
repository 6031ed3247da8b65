package e;

/** The dialog builder's parameters (AlertController.AlertParams) that ClickActionListener sets: f is cancelable. */
public final class d_2 {
    public boolean f;
}
