/*
 * What a FamilyMyMemberOrLikeAdapter row shows: the family's members or the anchors it likes.
 */
package com.nornelio.main.adapter

enum class MyMemberOrLikeType {
    /** The family's members. */
    MEMBER,

    /** The anchors the family likes. */
    LIKE_ANCHOR
}
