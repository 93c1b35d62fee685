/*
 * Scope annotation for Dagger components and bindings, retained at runtime.
 */
package ua.com.wl.cooperspeople.di.scopes

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ServiceScope()
