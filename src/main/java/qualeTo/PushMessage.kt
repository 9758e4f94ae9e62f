/*
 * Holds the fields of a push message, which are set through a chained Builder and copied into the
 * message when build() runs. The constructor is private, so a caller must configure the Builder
 * and then call build(). Any field left unset keeps the Builder's default of 0, false or null. The
 * tags set and pros map are passed by reference and are not copied.
 */
package qualeTo

class PushMessage private constructor(builder: Builder) {

    /**
     * Every property is a var, so a built message can still be changed after construction.
     */
    var protoType: Int
    var action: Int
    var alias: String?
    var tags: Set<String>?
    var pros: Map<String, Any>?
    var errorCode: Int
    var sequence: Int
    var checkTag: String?
    var tagCheckStateResult: Boolean
    var tagCheckOperator: Boolean
    var mobileNumber: String?

    class Builder {
        // Each field here is public, so it can be set directly as well as through a withX call. A
        // later call overwrites an earlier one.
        var protoType: Int = 0
        var action: Int = 0
        var alias: String? = null
        var tags: Set<String>? = null
        var pros: Map<String, Any>? = null
        var errorCode: Int = 0
        var sequence: Int = 0
        var checkTag: String? = null
        var tagCheckStateResult: Boolean = false
        var tagCheckOperator: Boolean = false
        var mobileNumber: String? = null

        fun withCheckTag(checkTag: String?): Builder {
            this.checkTag = checkTag
            return this
        }

        fun withTagCheckOperator(tagCheckOperator: Boolean): Builder {
            this.tagCheckOperator = tagCheckOperator
            return this
        }

        //checkTag的存在结果 true 存在 false不存在
        fun withTagCheckStateResult(tagCheckStateResult: Boolean): Builder {
            this.tagCheckStateResult = tagCheckStateResult
            return this
        }

        fun withAction(action: Int): Builder {
            this.action = action
            return this
        }

        fun withTags(tags: Set<String>?): Builder {
            this.tags = tags
            return this
        }

        fun withAlias(alias: String?): Builder {
            this.alias = alias
            return this
        }

        fun withSequence(sequence: Int): Builder {
            this.sequence = sequence
            return this
        }

        fun withErrorCode(errorCode: Int): Builder {
            this.errorCode = errorCode
            return this
        }

        fun withMobileNumber(mobileNumber: String?): Builder {
            this.mobileNumber = mobileNumber
            return this
        }

        fun withProtoType(protoType: Int): Builder {
            this.protoType = protoType
            return this
        }

        fun withPros(pros: Map<String, Any>?):Builder {
            this.pros = pros
            return this
        }

        // Each call returns a new PushMessage holding the builder's current values. Messages built
        // from one builder share the same tags and pros instances.
        fun build(): PushMessage {
            return PushMessage(this)
        }

    }

    /**
     * Runs once per build(). A builder with only withAction(2) set yields action=2, sequence=0,
     * tagCheckOperator=false and alias=null.
     */
    init {
        this.protoType = builder.protoType
        this.action = builder.action
        this.alias = builder.alias
        this.tags = builder.tags
        this.pros = builder.pros
        this.errorCode = builder.errorCode
        this.sequence = builder.sequence
        this.checkTag = builder.checkTag
        this.tagCheckStateResult = builder.tagCheckStateResult
        this.tagCheckOperator = builder.tagCheckOperator
        this.mobileNumber = builder.mobileNumber
    }

    /**
     * Null fields print as the text "null".
     */
    override fun toString(): String {
        return "CSPushMessage(protoType=$protoType, action=$action, alias=$alias, tags=$tags, pros=$pros, errorCode=$errorCode, " +
                "sequence=$sequence, checkTag=$checkTag, tagCheckStateResult=$tagCheckStateResult, " +
                "tagCheckOperator=$tagCheckOperator, mobileNumber=$mobileNumber)"
    }
}
