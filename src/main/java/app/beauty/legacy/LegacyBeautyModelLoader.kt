/*
 * Declares a class with no body; all its behavior comes from BeautyModelBase.
 */
package app.beauty.legacy

import app.beauty.model.BeautyModelBase

class LegacyBeautyModelLoader : BeautyModelBase()
