package ua.com.wl.cooperspeople;

/**
 * Has no members, and the mapper above never refers to it.
 */
public class DataBindingInfo {}
