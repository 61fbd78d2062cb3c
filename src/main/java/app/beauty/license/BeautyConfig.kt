package app.beauty.license

interface BeautyConfig {
    object Keys {
        public val fdBig = "fd_big"
        public val fdSmall = "fd_small"
        public val fa = "fa"
        public val od = "od"
        public val facerig = "facerig"
        public val sg = "sg"
        public val body = "body"

    }

    companion object {
        public val keys: Keys = Keys
    }
}
