/*
 * Common base of the beauty parts that work on the SDK's models and camera frames (camera info
 * handlers, the makeup feature checker, the model loaders). It adds nothing of its own; the parts
 * share it as their type.
 */
package app.beauty.model

open class BeautyModelBase
