package co.weldania.core.types;

/** A gift broadcast ("trumpet") shown to everyone: c title, d content, f icon url. */
public class n {
    public String c;
    public String d;
    public String f;
}
