package co.weldania.core.types;

/** A gift broadcast ("trumpet") shown to everyone: title, content and icon url. */
public class TrumpetInfo {
    public String title;
    public String content;
    public String iconUrl;
}
