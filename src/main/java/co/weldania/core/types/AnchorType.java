package co.weldania.core.types;

/** Which anchor list to fetch. */
public enum AnchorType {
    featured,
    newest
}
