// Stand-in for PayU Asset Provider's image holder (Kotlin, as AssetManager builds it with named arguments).
package com.payu.assetprovider.model

import com.payu.assetprovider.enums.DrawableType

class ImageDetails(
    var imageUrl: String? = null,
    var defaultDrawableId: Int? = null,
    var updatedOn: Long = 0L,
    var drawableType: DrawableType? = null,
    var image: Any? = null
)
