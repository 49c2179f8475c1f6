package co.weldania.core.types;

/** FollowCount as the handlers and events name it; no caller reads its content. */
public class FollowCount {
}
