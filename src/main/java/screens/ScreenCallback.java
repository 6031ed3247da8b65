package screens;

/** A home dialog's one-argument callback (HomeClickHandler), as the chooser dialogs' listeners take it. */
public interface ScreenCallback extends functions.Function1 {
}
