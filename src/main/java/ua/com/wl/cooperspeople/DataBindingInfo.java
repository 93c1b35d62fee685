package ua.com.wl.cooperspeople;

/**
 * Has no members, and DataBinderMapperImpl never refers to it.
 */
public class DataBindingInfo {}
