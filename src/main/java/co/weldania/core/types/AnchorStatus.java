package co.weldania.core.types;

/** An anchor's call availability. */
public enum AnchorStatus {
    online,
    idle,
    busy,
    offline
}
