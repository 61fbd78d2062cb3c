/*
 * Marker annotation with no members, retained at runtime so reflection can read it.
 */
package com.nornelio.beauty.process.cosmos.appbase.camera

@Retention(AnnotationRetention.RUNTIME)
annotation class ICameraNumber {}
