package co.weldania.core.types;

/** AnchorHideInfo as the handlers and events name it; no caller reads its content. */
public class AnchorHideInfo {
}
