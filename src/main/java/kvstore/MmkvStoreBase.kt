package kvstore

import com.dylanc.mmkv.MMKVOwner
import com.tencent.mmkv.MMKV

/**
 * MMKV-KTX's MMKVOwner(mmapID): the stores' properties live in the MMKV instance named mmapID.
 * Subclasses may open that instance in another mode by overriding kv.
 */
open class MmkvStoreBase(val mmapID: String) : MMKVOwner {
    override val kv: MMKV
        get() = MMKV.mmkvWithID(mmapID)
}
