package co.weldania.core.types;

/** AnchorSyncResult as the handlers and events name it; no caller reads its content. */
public class AnchorSyncResult {
}
