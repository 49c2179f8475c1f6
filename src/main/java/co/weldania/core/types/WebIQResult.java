package co.weldania.core.types;

/** WebIQResult as the handlers and events name it; no caller reads its content. */
public class WebIQResult {
}
