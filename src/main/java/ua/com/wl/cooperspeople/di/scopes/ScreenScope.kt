/*
 * Scope annotation tying a binding's lifetime to one ScreenComponent instance.
 */
package ua.com.wl.cooperspeople.di.scopes

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ScreenScope
