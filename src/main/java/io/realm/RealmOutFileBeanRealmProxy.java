/*
 * Maps the RealmOutFileBean model onto a table of nine columns: a string primary key id, four
 * integer columns (createTime, updateTime, fileType, fromWx) and four string columns (title, path,
 * folderId, size). Static helpers build the expected schema and read each column's key from a live
 * schema into RealmOutFileBeanColumnInfo. A proxy instance is bound to a realm, row and column
 * info through the BaseRealm.ObjectContext obtained from BaseRealm.co5L1JUrm8Uht5ORhRc8, which
 * callers fill just before constructing the proxy and reset right after. The generated getters and
 * setters then read and write that row through proxyState. The JSON readers,
 * copyOrUpdate/copy/update, the insert and insertOrUpdate pairs and createDetachedCopy move data
 * between plain objects, JSON and table rows, keeping caches keyed by the source object so a
 * source met twice maps to the same result.
 */
package io.realm;

import ZWJ5FRdMtomrMvJh1hMW.BU1OUfdnLZJM6LMFhBLm;
import ZWJ5FRdMtomrMvJh1hMW.mUThLOdaadWBWLfIWLZO_2;
import ZWJ5FRdMtomrMvJh1hMW.n8FI2B84RdnhWdrv2Fra;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.elvivan.module.bean.arealm.RealmOutFileBean;

import io.realm.RealmFieldType;
import io.realm.exceptions.RealmException;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import vW28fJveOZeeT1fO2d4v.MWLf2aWvTvtWe81hoBn5_2;
import vW28fJveOZeeT1fO2d4v.Z8UMaMr26aTWFoccBFBJ_2;
import vW28fJveOZeeT1fO2d4v.ZOo8WOUd1OehR2cMrcrO_2;
import vW28fJveOZeeT1fO2d4v.ZhO5dma4tZIWJa6fZTff_2;
import vW28fJveOZeeT1fO2d4v.ehO25tL85LtMRZT4BOZ5_2;

/**
 * Overrides every realmGet$/realmSet$ accessor of RealmOutFileBean so that a proxy works on its
 * bound table row instead of on Java fields, while plain RealmOutFileBean instances keep their own
 * storage.
 */
public class RealmOutFileBeanRealmProxy extends RealmOutFileBean
        implements n8FI2B84RdnhWdrv2Fra, ehO25tL85LtMRZT4BOZ5_2 {

    // Column keys of the RealmOutFileBean table.
    public static final class RealmOutFileBeanColumnInfo extends mUThLOdaadWBWLfIWLZO_2 {
        /**
         * Each index field holds the long key returned for one property name; the accessors and
         * the copy and insert helpers pass these keys, never column names, when they read or write
         * a cell.
         */
        public long idIndex;
        public long createTimeIndex;
        public long updateTimeIndex;
        public long titleIndex;
        public long pathIndex;
        public long folderIdIndex;
        public long fileTypeIndex;
        public long fromWxIndex;
        public long sizeIndex;

        /**
         * Reads all nine keys from the live schema, so the keys follow the actual table layout
         * rather than the order in createExpectedObjectSchemaInfo; super(9) must match the number
         * of index fields filled here.
         */
        public RealmOutFileBeanColumnInfo(OsSchemaInfo schemaInfo) {
            super(9);
            // The lookup uses the same "RealmOutFileBean" literal as getSimpleClassName, the
            // schema builder and ClassNameHelper, so renaming one without the others breaks the
            // lookup.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.hU1vchcJm4T86BJt5T61("RealmOutFileBean");
            // Each property name is passed twice and the result comes from hU1vchcJm4T86BJt5T61
            // against this object schema; a property added to the model needs a field here, a line
            // in MnW4F1tZ5MOaJLfc16BJ and a line in the schema builder.
            this.idIndex = hU1vchcJm4T86BJt5T61("id", "id", objectSchemaInfo);
            this.createTimeIndex = hU1vchcJm4T86BJt5T61("createTime", "createTime", objectSchemaInfo);
            this.updateTimeIndex = hU1vchcJm4T86BJt5T61("updateTime", "updateTime", objectSchemaInfo);
            this.titleIndex = hU1vchcJm4T86BJt5T61("title", "title", objectSchemaInfo);
            this.pathIndex = hU1vchcJm4T86BJt5T61("path", "path", objectSchemaInfo);
            this.folderIdIndex = hU1vchcJm4T86BJt5T61("folderId", "folderId", objectSchemaInfo);
            this.fileTypeIndex = hU1vchcJm4T86BJt5T61("fileType", "fileType", objectSchemaInfo);
            this.fromWxIndex = hU1vchcJm4T86BJt5T61("fromWx", "fromWx", objectSchemaInfo);
            this.sizeIndex = hU1vchcJm4T86BJt5T61("size", "size", objectSchemaInfo);
        }

        /**
         * Copy constructor: the base part is built from src with the given mutable flag, then
         * MnW4F1tZ5MOaJLfc16BJ copies the nine keys, so the new instance holds the same key values
         * as src.
         */
        public RealmOutFileBeanColumnInfo(mUThLOdaadWBWLfIWLZO_2 src, boolean mutable) {
            super(src, mutable);
            MnW4F1tZ5MOaJLfc16BJ(src, this);
        }

        @Override
        public final mUThLOdaadWBWLfIWLZO_2 mUThLOdaadWBWLfIWLZO(boolean mutable) {
            return new RealmOutFileBeanColumnInfo(this, mutable);
        }

        @Override
        public final void MnW4F1tZ5MOaJLfc16BJ(mUThLOdaadWBWLfIWLZO_2 rawSrc, mUThLOdaadWBWLfIWLZO_2 rawDst) {
            final RealmOutFileBeanColumnInfo src = (RealmOutFileBeanColumnInfo) rawSrc;
            final RealmOutFileBeanColumnInfo dst = (RealmOutFileBeanColumnInfo) rawDst;
            dst.idIndex = src.idIndex;
            dst.createTimeIndex = src.createTimeIndex;
            dst.updateTimeIndex = src.updateTimeIndex;
            dst.titleIndex = src.titleIndex;
            dst.pathIndex = src.pathIndex;
            dst.folderIdIndex = src.folderIdIndex;
            dst.fileTypeIndex = src.fileTypeIndex;
            dst.fromWxIndex = src.fromWxIndex;
            dst.sizeIndex = src.sizeIndex;
        }
    }

    public static final String NO_ALIAS = "";
    /**
     * Built once when the class is initialized and then shared; getExpectedObjectSchemaInfo
     * returns this same instance on every call.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Set only by maMmIZFF2aW6IheMFeWU; every accessor, equals and hashCode read column keys from
     * here, so it must be set before any of them runs.
     */
    private RealmOutFileBeanColumnInfo columnInfo;
    /**
     * Holds this proxy's realm, row and related state; it stays null until maMmIZFF2aW6IheMFeWU
     * runs, and that null is what the early return there tests.
     */
    private ZhO5dma4tZIWJa6fZTff_2<RealmOutFileBean> proxyState;

    public RealmOutFileBeanRealmProxy() {
        proxyState.nvvn55rvM815vdJvBoOU();
    }

    @Override
    public void maMmIZFF2aW6IheMFeWU() {
        // A second call leaves the first binding in place, so the proxy cannot be moved to another
        // row this way.
        if (this.proxyState != null) {
            return;
        }
        // The same context object is filled by newProxyInstance, createOrUpdateUsingJsonObject and
        // copyOrUpdate, which reset it with braleNor once the proxy exists, so reading it later
        // returns the reset state.
        final BaseRealm.ObjectContext context = BaseRealm.co5L1JUrm8Uht5ORhRc8.get();
        this.columnInfo = (RealmOutFileBeanColumnInfo) context.mUThLOdaadWBWLfIWLZO();
        this.proxyState = new ZhO5dma4tZIWJa6fZTff_2<RealmOutFileBean>(this);
        proxyState.eUU6L5hJmWMtZFcRUcI5(context.mOdrWd6hM5rFnrm4hZRr());
        proxyState.r4hemdr65OmW8T1m5ZeF(context.FfhhhmZWeTT8hZ5d8Trm());
        proxyState.n8FI2B84RdnhWdrv2Fra(context.hU1vchcJm4T86BJt5T61());
        proxyState.BU1OUfdnLZJM6LMFhBLm(context.MnW4F1tZ5MOaJLfc16BJ());
    }

    @Override
    public String realmGet$id() {
        proxyState.FfhhhmZWeTT8hZ5d8Trm().c2nIUoo8vU66hedBTarR();
        return proxyState.tB51FfohcmJhF4mImMfa().veLL6fZtZ4OI2t45cLa1(columnInfo.idIndex);
    }

    @Override
    public void realmSet$id(String value) {
        // In the state where RfRmrftd5UmJhccteWoJ() is true the call is ignored without error; in
        // every other state it throws.
        if (proxyState.RfRmrftd5UmJhccteWoJ()) {
            // default value of the field is used
            return;
        }
        // The primary key cannot be changed once the object exists.
        proxyState.FfhhhmZWeTT8hZ5d8Trm().c2nIUoo8vU66hedBTarR();
        // The realm check above runs before the throw, so a failure in that check surfaces first
        // and the RealmException only appears when the check passes.
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    public long realmGet$createTime() {
        proxyState.FfhhhmZWeTT8hZ5d8Trm().c2nIUoo8vU66hedBTarR();
        return proxyState.tB51FfohcmJhF4mImMfa().Rtdcv6eJJ4n82hcm5M6m(columnInfo.createTimeIndex);
    }

    @Override
    public void realmSet$createTime(long value) {
        // This is the same condition under which realmSet$id returns early; here the value may
        // still be stored, depending on MnW4F1tZ5MOaJLfc16BJ().
        if (proxyState.RfRmrftd5UmJhccteWoJ()) {
            // When MnW4F1tZ5MOaJLfc16BJ() is false the value is dropped and the row keeps its
            // current createTime.
            if (!proxyState.MnW4F1tZ5MOaJLfc16BJ()) {
                return;
            }
            final BU1OUfdnLZJM6LMFhBLm row = proxyState.tB51FfohcmJhF4mImMfa();
            // In this branch the write goes through the row's table, addressed by column key and
            // the row key from ZB6WeeRU4d2ZBtJev18o, with a final true argument, instead of
            // through the row object; no realm check runs first.
            row.getTable().BTrdmcWa522dehh1ootr(columnInfo.createTimeIndex, row.ZB6WeeRU4d2ZBtJev18o(), value, true);
            return;
        }
        proxyState.FfhhhmZWeTT8hZ5d8Trm().c2nIUoo8vU66hedBTarR();
        // Normal path: the realm check precedes the write, matching the getters.
        proxyState.tB51FfohcmJhF4mImMfa().v6hWrdcmF5ZtZ5Td25fL(columnInfo.createTimeIndex, value);
    }

    @Override
    public long realmGet$updateTime() {
        proxyState.FfhhhmZWeTT8hZ5d8Trm().c2nIUoo8vU66hedBTarR();
        return proxyState.tB51FfohcmJhF4mImMfa().Rtdcv6eJJ4n82hcm5M6m(columnInfo.updateTimeIndex);
    }

    @Override
    public void realmSet$updateTime(long value) {
        if (proxyState.RfRmrftd5UmJhccteWoJ()) {
            if (!proxyState.MnW4F1tZ5MOaJLfc16BJ()) {
                return;
            }
            final BU1OUfdnLZJM6LMFhBLm row = proxyState.tB51FfohcmJhF4mImMfa();
            row.getTable().BTrdmcWa522dehh1ootr(columnInfo.updateTimeIndex, row.ZB6WeeRU4d2ZBtJev18o(), value, true);
            return;
        }
        proxyState.FfhhhmZWeTT8hZ5d8Trm().c2nIUoo8vU66hedBTarR();
        proxyState.tB51FfohcmJhF4mImMfa().v6hWrdcmF5ZtZ5Td25fL(columnInfo.updateTimeIndex, value);
    }

    @Override
    public String realmGet$title() {
        proxyState.FfhhhmZWeTT8hZ5d8Trm().c2nIUoo8vU66hedBTarR();
        return proxyState.tB51FfohcmJhF4mImMfa().veLL6fZtZ4OI2t45cLa1(columnInfo.titleIndex);
    }

    @Override
    public void realmSet$title(String value) {
        if (proxyState.RfRmrftd5UmJhccteWoJ()) {
            if (!proxyState.MnW4F1tZ5MOaJLfc16BJ()) {
                return;
            }
            final BU1OUfdnLZJM6LMFhBLm row = proxyState.tB51FfohcmJhF4mImMfa();
            // A null value goes to I6B25LTfORTRLWB4BFr8 on the table instead of the string writer
            // I2L51UB1mM2ZII5ZcLFd.
            if (value == null) {
                row.getTable().I6B25LTfORTRLWB4BFr8(columnInfo.titleIndex, row.ZB6WeeRU4d2ZBtJev18o(), true);
                return;
            }
            row.getTable().I2L51UB1mM2ZII5ZcLFd(columnInfo.titleIndex, row.ZB6WeeRU4d2ZBtJev18o(), value, true);
            return;
        }
        proxyState.FfhhhmZWeTT8hZ5d8Trm().c2nIUoo8vU66hedBTarR();
        if (value == null) {
            proxyState.tB51FfohcmJhF4mImMfa().BU1OUfdnLZJM6LMFhBLm(columnInfo.titleIndex);
            return;
        }
        // Non-null strings go through braleNor on the row; null values were routed to
        // BU1OUfdnLZJM6LMFhBLm just above.
        proxyState.tB51FfohcmJhF4mImMfa().braleNor(columnInfo.titleIndex, value);
    }

    @Override
    public String realmGet$path() {
        proxyState.FfhhhmZWeTT8hZ5d8Trm().c2nIUoo8vU66hedBTarR();
        return proxyState.tB51FfohcmJhF4mImMfa().veLL6fZtZ4OI2t45cLa1(columnInfo.pathIndex);
    }

    @Override
    public void realmSet$path(String value) {
        if (proxyState.RfRmrftd5UmJhccteWoJ()) {
            if (!proxyState.MnW4F1tZ5MOaJLfc16BJ()) {
                return;
            }
            final BU1OUfdnLZJM6LMFhBLm row = proxyState.tB51FfohcmJhF4mImMfa();
            if (value == null) {
                row.getTable().I6B25LTfORTRLWB4BFr8(columnInfo.pathIndex, row.ZB6WeeRU4d2ZBtJev18o(), true);
                return;
            }
            row.getTable().I2L51UB1mM2ZII5ZcLFd(columnInfo.pathIndex, row.ZB6WeeRU4d2ZBtJev18o(), value, true);
            return;
        }
        proxyState.FfhhhmZWeTT8hZ5d8Trm().c2nIUoo8vU66hedBTarR();
        if (value == null) {
            proxyState.tB51FfohcmJhF4mImMfa().BU1OUfdnLZJM6LMFhBLm(columnInfo.pathIndex);
            return;
        }
        proxyState.tB51FfohcmJhF4mImMfa().braleNor(columnInfo.pathIndex, value);
    }

    @Override
    public String realmGet$folderId() {
        proxyState.FfhhhmZWeTT8hZ5d8Trm().c2nIUoo8vU66hedBTarR();
        return proxyState.tB51FfohcmJhF4mImMfa().veLL6fZtZ4OI2t45cLa1(columnInfo.folderIdIndex);
    }

    @Override
    public void realmSet$folderId(String value) {
        if (proxyState.RfRmrftd5UmJhccteWoJ()) {
            if (!proxyState.MnW4F1tZ5MOaJLfc16BJ()) {
                return;
            }
            final BU1OUfdnLZJM6LMFhBLm row = proxyState.tB51FfohcmJhF4mImMfa();
            if (value == null) {
                row.getTable().I6B25LTfORTRLWB4BFr8(columnInfo.folderIdIndex, row.ZB6WeeRU4d2ZBtJev18o(), true);
                return;
            }
            row.getTable().I2L51UB1mM2ZII5ZcLFd(columnInfo.folderIdIndex, row.ZB6WeeRU4d2ZBtJev18o(), value, true);
            return;
        }
        proxyState.FfhhhmZWeTT8hZ5d8Trm().c2nIUoo8vU66hedBTarR();
        if (value == null) {
            proxyState.tB51FfohcmJhF4mImMfa().BU1OUfdnLZJM6LMFhBLm(columnInfo.folderIdIndex);
            return;
        }
        proxyState.tB51FfohcmJhF4mImMfa().braleNor(columnInfo.folderIdIndex, value);
    }

    @Override
    public int realmGet$fileType() {
        proxyState.FfhhhmZWeTT8hZ5d8Trm().c2nIUoo8vU66hedBTarR();
        return (int) proxyState.tB51FfohcmJhF4mImMfa().Rtdcv6eJJ4n82hcm5M6m(columnInfo.fileTypeIndex);
    }

    @Override
    public void realmSet$fileType(int value) {
        if (proxyState.RfRmrftd5UmJhccteWoJ()) {
            if (!proxyState.MnW4F1tZ5MOaJLfc16BJ()) {
                return;
            }
            final BU1OUfdnLZJM6LMFhBLm row = proxyState.tB51FfohcmJhF4mImMfa();
            row.getTable().BTrdmcWa522dehh1ootr(columnInfo.fileTypeIndex, row.ZB6WeeRU4d2ZBtJev18o(), value, true);
            return;
        }
        proxyState.FfhhhmZWeTT8hZ5d8Trm().c2nIUoo8vU66hedBTarR();
        proxyState.tB51FfohcmJhF4mImMfa().v6hWrdcmF5ZtZ5Td25fL(columnInfo.fileTypeIndex, value);
    }

    @Override
    public int realmGet$fromWx() {
        proxyState.FfhhhmZWeTT8hZ5d8Trm().c2nIUoo8vU66hedBTarR();
        return (int) proxyState.tB51FfohcmJhF4mImMfa().Rtdcv6eJJ4n82hcm5M6m(columnInfo.fromWxIndex);
    }

    @Override
    public void realmSet$fromWx(int value) {
        if (proxyState.RfRmrftd5UmJhccteWoJ()) {
            if (!proxyState.MnW4F1tZ5MOaJLfc16BJ()) {
                return;
            }
            final BU1OUfdnLZJM6LMFhBLm row = proxyState.tB51FfohcmJhF4mImMfa();
            row.getTable().BTrdmcWa522dehh1ootr(columnInfo.fromWxIndex, row.ZB6WeeRU4d2ZBtJev18o(), value, true);
            return;
        }
        proxyState.FfhhhmZWeTT8hZ5d8Trm().c2nIUoo8vU66hedBTarR();
        proxyState.tB51FfohcmJhF4mImMfa().v6hWrdcmF5ZtZ5Td25fL(columnInfo.fromWxIndex, value);
    }

    @Override
    public String realmGet$size() {
        proxyState.FfhhhmZWeTT8hZ5d8Trm().c2nIUoo8vU66hedBTarR();
        return proxyState.tB51FfohcmJhF4mImMfa().veLL6fZtZ4OI2t45cLa1(columnInfo.sizeIndex);
    }

    @Override
    public void realmSet$size(String value) {
        if (proxyState.RfRmrftd5UmJhccteWoJ()) {
            if (!proxyState.MnW4F1tZ5MOaJLfc16BJ()) {
                return;
            }
            final BU1OUfdnLZJM6LMFhBLm row = proxyState.tB51FfohcmJhF4mImMfa();
            if (value == null) {
                row.getTable().I6B25LTfORTRLWB4BFr8(columnInfo.sizeIndex, row.ZB6WeeRU4d2ZBtJev18o(), true);
                return;
            }
            row.getTable().I2L51UB1mM2ZII5ZcLFd(columnInfo.sizeIndex, row.ZB6WeeRU4d2ZBtJev18o(), value, true);
            return;
        }
        proxyState.FfhhhmZWeTT8hZ5d8Trm().c2nIUoo8vU66hedBTarR();
        if (value == null) {
            proxyState.tB51FfohcmJhF4mImMfa().BU1OUfdnLZJM6LMFhBLm(columnInfo.sizeIndex);
            return;
        }
        proxyState.tB51FfohcmJhF4mImMfa().braleNor(columnInfo.sizeIndex, value);
    }

    @Override
    public ZhO5dma4tZIWJa6fZTff_2<?> RfRmrftd5UmJhccteWoJ() { return proxyState; }

    /**
     * Returns the same literal used for the schema, for the column info lookup and in
     * ClassNameHelper.
     */
    public static String getSimpleClassName() {
        return "RealmOutFileBean";
    }

    /**
     * Creates a proxy for an existing row: the context is filled with the realm, the row, this
     * class's column info from the realm's schema, false and an empty list, the proxy is
     * constructed, and the context is reset.
     */
    public static RealmOutFileBeanRealmProxy newProxyInstance(BaseRealm realm, BU1OUfdnLZJM6LMFhBLm row) {
        final BaseRealm.ObjectContext context = BaseRealm.co5L1JUrm8Uht5ORhRc8.get();
        // These are the values maMmIZFF2aW6IheMFeWU copies into the proxy, so they must be in
        // place before the constructor runs.
        context.tB51FfohcmJhF4mImMfa(
            realm,
            row,
            realm.Om4WORRZLfIJ2dMeRn62().c2nIUoo8vU66hedBTarR(RealmOutFileBean.class),
            false,
            Collections.<String> emptyList());
        RealmOutFileBeanRealmProxy obj = new RealmOutFileBeanRealmProxy();
        // Resets the context once the proxy exists, so a later binding on this thread does not
        // pick up this realm and row.
        context.braleNor();
        return obj;
    }

    /**
     * Returns the instance built once at class initialization, not a new build each call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Declares the schema the code expects: nine properties, with the count passed to the Builder
     * matching the nine additions below and the super(9) in the column info.
     */
    public static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 9 here must equal the number of MnW4F1tZ5MOaJLfc16BJ calls that follow.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "RealmOutFileBean", false, 9, 0);
        // id is the only property passed true in the first boolean position, the same property
        // every lookup below uses as the key column.
        builder.MnW4F1tZ5MOaJLfc16BJ(NO_ALIAS, "id", RealmFieldType.STRING, true, false, false);
        // The four integer properties are the only ones passed true in the last boolean position;
        // they are also the four fields the JSON readers refuse to set to null.
        builder.MnW4F1tZ5MOaJLfc16BJ(NO_ALIAS, "createTime", RealmFieldType.INTEGER, false, false, true);
        builder.MnW4F1tZ5MOaJLfc16BJ(NO_ALIAS, "updateTime", RealmFieldType.INTEGER, false, false, true);
        // The string properties other than id get false in all three boolean positions, and these
        // are the fields whose setters accept null.
        builder.MnW4F1tZ5MOaJLfc16BJ(NO_ALIAS, "title", RealmFieldType.STRING, false, false, false);
        builder.MnW4F1tZ5MOaJLfc16BJ(NO_ALIAS, "path", RealmFieldType.STRING, false, false, false);
        builder.MnW4F1tZ5MOaJLfc16BJ(NO_ALIAS, "folderId", RealmFieldType.STRING, false, false, false);
        builder.MnW4F1tZ5MOaJLfc16BJ(NO_ALIAS, "fileType", RealmFieldType.INTEGER, false, false, true);
        builder.MnW4F1tZ5MOaJLfc16BJ(NO_ALIAS, "fromWx", RealmFieldType.INTEGER, false, false, true);
        builder.MnW4F1tZ5MOaJLfc16BJ(NO_ALIAS, "size", RealmFieldType.STRING, false, false, false);
        return builder.tB51FfohcmJhF4mImMfa();
    }

    /**
     * The schema passed in must contain a RealmOutFileBean object schema, since the constructor
     * reads all nine keys from it.
     */
    public static RealmOutFileBeanColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RealmOutFileBeanColumnInfo(schemaInfo);
    }

    /**
     * Builds or updates a row from a JSONObject: with update true it first looks for a row with
     * the JSON id and binds a proxy to it; otherwise, or when no row matches, it creates a row
     * keyed by id; then each field present in the JSON is written through the proxy's setters.
     */
    public static RealmOutFileBean createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.emptyList();
        RealmOutFileBean obj = null;
        // When update is false no lookup is made, so creation through InU2OMZ6tIrtWIcm6RmT happens
        // even if a row with this id exists.
        if (update) {
            Table table = realm.T2vJ4oJ6fnhnMFTJIIJh(RealmOutFileBean.class);
            final RealmOutFileBeanColumnInfo columnInfo = (RealmOutFileBeanColumnInfo) realm.Om4WORRZLfIJ2dMeRn62().c2nIUoo8vU66hedBTarR(RealmOutFileBean.class);
            long pkColumnIndex = columnInfo.idIndex;
            long rowIndex;
            // org.json's isNull is also true when the key is absent, so JSON without "id" looks
            // for the row whose id is null; if such a row exists it is updated, otherwise the code
            // falls through to the missing-key exception below.
            if (json.isNull("id")) {
                rowIndex = table.rW25WceaIc5dRTI5UdU8(pkColumnIndex);
            } else {
                rowIndex = table.fed2Urrtecc1rr25Wo4R(pkColumnIndex, json.getString("id"));
            }
            // -1 means no row matched; obj then stays null and the creation branch below runs.
            if (rowIndex != -1L) {
                final BaseRealm.ObjectContext objectContext = BaseRealm.co5L1JUrm8Uht5ORhRc8.get();
                try {
                    objectContext.tB51FfohcmJhF4mImMfa(realm, table.Om4WORRZLfIJ2dMeRn62(rowIndex), realm.Om4WORRZLfIJ2dMeRn62().c2nIUoo8vU66hedBTarR(RealmOutFileBean.class), false, Collections.<String> emptyList());
                    obj = new RealmOutFileBeanRealmProxy();
                } finally {
                    // The finally resets the context even when binding or proxy construction
                    // throws, so the thread does not keep this row in its context.
                    objectContext.braleNor();
                }
            }
        }
        // Reached when update is false or no matching row was found.
        if (obj == null) {
            if (json.has("id")) {
                // An explicit JSON null id creates a row whose primary key is null, which is
                // allowed because setter and lookups both handle a null id.
                if (json.isNull("id")) {
                    obj = (RealmOutFileBeanRealmProxy) realm.InU2OMZ6tIrtWIcm6RmT(RealmOutFileBean.class, null, true, excludeFields);
                } else {
                    obj = (RealmOutFileBeanRealmProxy) realm.InU2OMZ6tIrtWIcm6RmT(RealmOutFileBean.class, json.getString("id"), true, excludeFields);
                }
            } else {
                // A row is never created without an id key in the JSON; this check runs before any
                // field is written.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }
        // Fields are applied in this fixed order, and an absent key leaves the current value
        // alone: {"id":"a","title":"x"} with update true on an existing row "a" changes only
        // title.
        if (json.has("createTime")) {
            if (json.isNull("createTime")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'createTime' to null.");
            } else {
                obj.realmSet$createTime(json.getLong("createTime"));
            }
        }
        if (json.has("updateTime")) {
            if (json.isNull("updateTime")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'updateTime' to null.");
            } else {
                obj.realmSet$updateTime(json.getLong("updateTime"));
            }
        }
        // A JSON null on a string field is written as null through the setter, unlike the integer
        // fields, which throw.
        if (json.has("title")) {
            if (json.isNull("title")) {
                obj.realmSet$title(null);
            } else {
                obj.realmSet$title(json.getString("title"));
            }
        }
        if (json.has("path")) {
            if (json.isNull("path")) {
                obj.realmSet$path(null);
            } else {
                obj.realmSet$path(json.getString("path"));
            }
        }
        if (json.has("folderId")) {
            if (json.isNull("folderId")) {
                obj.realmSet$folderId(null);
            } else {
                obj.realmSet$folderId(json.getString("folderId"));
            }
        }
        // The null check throws after the row has already been created or found and after earlier
        // fields were set, so a failure here can leave a row holding only part of the JSON.
        if (json.has("fileType")) {
            if (json.isNull("fileType")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'fileType' to null.");
            } else {
                obj.realmSet$fileType(json.getInt("fileType"));
            }
        }
        if (json.has("fromWx")) {
            if (json.isNull("fromWx")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'fromWx' to null.");
            } else {
                obj.realmSet$fromWx(json.getInt("fromWx"));
            }
        }
        if (json.has("size")) {
            if (json.isNull("size")) {
                obj.realmSet$size(null);
            } else {
                obj.realmSet$size(json.getString("size"));
            }
        }
        // With update true this may be a proxy for an existing row; otherwise it is the object
        // returned by InU2OMZ6tIrtWIcm6RmT.
        return obj;
    }

    /**
     * Reads one JSON object from the stream into a plain RealmOutFileBean, then hands it to
     * realm.Iv2RJOmOIFn2vcUfcJW8 and returns that call's result; keys are taken in stream order
     * and a repeated key overwrites the earlier value.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static RealmOutFileBean createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // A plain model object, not a proxy, so the realmSet$ calls below, realmSet$id included,
        // use the model's own setters and not the proxy's.
        RealmOutFileBean obj = new RealmOutFileBean();
        reader.beginObject();
        boolean hasPrimaryKey = false;
        // Each name is matched against the nine properties; the value is consumed in every branch
        // so the reader stays in step for the next name.
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // The token is peeked before reading because nextString on a JSON null would fail;
                // a null id is consumed with skipValue and stored as null.
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$id(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$id(null);
                }
                // Set for null ids too, so {"id":null} passes the primary key check below.
                hasPrimaryKey = true;
            } else if (name.equals("createTime")) {
                // For integer fields a JSON null is consumed before the exception, so the reader
                // has moved past that value when the caller catches it.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'createTime' to null.");
                } else {
                    obj.realmSet$createTime(reader.nextLong());
                }
            } else if (name.equals("updateTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'updateTime' to null.");
                } else {
                    obj.realmSet$updateTime(reader.nextLong());
                }
            } else if (name.equals("title")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$title(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$title(null);
                }
            } else if (name.equals("path")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$path(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$path(null);
                }
            } else if (name.equals("folderId")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$folderId(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$folderId(null);
                }
            } else if (name.equals("fileType")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'fileType' to null.");
                } else {
                    obj.realmSet$fileType(reader.nextInt());
                }
            } else if (name.equals("fromWx")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'fromWx' to null.");
                } else {
                    obj.realmSet$fromWx(reader.nextInt());
                }
            } else if (name.equals("size")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$size(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$size(null);
                }
            } else {
                // Names that are not model properties are skipped with their whole value, so
                // nested objects or arrays under unknown keys do not break parsing.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after endObject, so the whole object is consumed even when id is missing.
        if (!hasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // Nothing from the stream reaches the realm until this call; a failure earlier leaves the
        // realm untouched.
        return realm.Iv2RJOmOIFn2vcUfcJW8(obj);
    }

    /**
     * Returns a managed object for the given one: a non-frozen proxy already in a realm with this
     * path is returned as is, a cached result is reused, and otherwise the object's data is either
     * written over an existing row with the same id (update) or copied into a new row (copy).
     */
    public static RealmOutFileBean copyOrUpdate(Realm realm, RealmOutFileBeanColumnInfo columnInfo, RealmOutFileBean object, boolean update, Map<Z8UMaMr26aTWFoccBFBJ_2, n8FI2B84RdnhWdrv2Fra> cache, Set<ZOo8WOUd1OehR2cMrcrO_2> flags) {
        // Only non-frozen proxies take this shortcut; frozen or plain objects always go on to the
        // cache check and copy or update.
        if (object instanceof n8FI2B84RdnhWdrv2Fra && !MWLf2aWvTvtWe81hoBn5_2.isFrozen(object)) {
            final BaseRealm otherRealm = ((n8FI2B84RdnhWdrv2Fra) object).RfRmrftd5UmJhccteWoJ().FfhhhmZWeTT8hZ5d8Trm();
            if (otherRealm != null) {
                // Compares the I2L51UB1mM2ZII5ZcLFd field of the two realms and throws when it
                // differs, before any path comparison.
                if (otherRealm.I2L51UB1mM2ZII5ZcLFd != realm.I2L51UB1mM2ZII5ZcLFd) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                        " threads cannot be copied into this Realm instance.");
                }
                // Same path means the object already lives in this realm, so neither a copy nor a
                // write happens.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.ObjectContext objectContext = BaseRealm.co5L1JUrm8Uht5ORhRc8.get();
        // The cache lets one source object met twice in a single operation map to the same managed
        // object instead of a second row.
        n8FI2B84RdnhWdrv2Fra cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RealmOutFileBean) cachedRealmObject;
        }

        RealmOutFileBean realmObject = null;
        boolean canUpdate = update;
        // Only with update true is the table searched; a null id is found with
        // rW25WceaIc5dRTI5UdU8 and a non-null id with fed2Urrtecc1rr25Wo4R.
        if (canUpdate) {
            Table table = realm.T2vJ4oJ6fnhnMFTJIIJh(RealmOutFileBean.class);
            long pkColumnIndex = columnInfo.idIndex;
            String value = object.realmGet$id();
            long rowIndex;
            if (value == null) {
                rowIndex = table.rW25WceaIc5dRTI5UdU8(pkColumnIndex);
            } else {
                rowIndex = table.fed2Urrtecc1rr25Wo4R(pkColumnIndex, value);
            }
            // No row with this id, so the call falls back to copy, which builds a new row.
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    objectContext.tB51FfohcmJhF4mImMfa(realm, table.Om4WORRZLfIJ2dMeRn62(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new RealmOutFileBeanRealmProxy();
                    // The proxy is cached before update runs, so the source maps to this proxy for
                    // the rest of the operation.
                    cache.put(object, (n8FI2B84RdnhWdrv2Fra) realmObject);
                } finally {
                    objectContext.braleNor();
                }
            }
        }

        // Note that copy still receives the caller's update flag, true when the lookup above found
        // no row.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Builds a new row from all nine values of newObject and returns a proxy bound to it, unless
     * newObject already has a cached result.
     */
    public static RealmOutFileBean copy(Realm realm, RealmOutFileBeanColumnInfo columnInfo, RealmOutFileBean newObject, boolean update, Map<Z8UMaMr26aTWFoccBFBJ_2, n8FI2B84RdnhWdrv2Fra> cache, Set<ZOo8WOUd1OehR2cMrcrO_2> flags) {
        // A cache hit returns without building a row, so the same source is never inserted twice
        // within one operation.
        n8FI2B84RdnhWdrv2Fra cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RealmOutFileBean) cachedRealmObject;
        }

        // The builder collects values by column key: strings with RIcB2eaItd4Ma4fmfOM6, longs with
        // ZTa8ItBLdJInWhvvOf8J and ints with aB6Wn1TnvRJ1Wfvff5oo; id is included, so the new row
        // gets its primary key from newObject.
        OsObjectBuilder builder = new OsObjectBuilder(realm.T2vJ4oJ6fnhnMFTJIIJh(RealmOutFileBean.class), flags);
        builder.RIcB2eaItd4Ma4fmfOM6(columnInfo.idIndex, newObject.realmGet$id());
        builder.ZTa8ItBLdJInWhvvOf8J(columnInfo.createTimeIndex, newObject.realmGet$createTime());
        builder.ZTa8ItBLdJInWhvvOf8J(columnInfo.updateTimeIndex, newObject.realmGet$updateTime());
        builder.RIcB2eaItd4Ma4fmfOM6(columnInfo.titleIndex, newObject.realmGet$title());
        builder.RIcB2eaItd4Ma4fmfOM6(columnInfo.pathIndex, newObject.realmGet$path());
        builder.RIcB2eaItd4Ma4fmfOM6(columnInfo.folderIdIndex, newObject.realmGet$folderId());
        builder.aB6Wn1TnvRJ1Wfvff5oo(columnInfo.fileTypeIndex, newObject.realmGet$fileType());
        builder.aB6Wn1TnvRJ1Wfvff5oo(columnInfo.fromWxIndex, newObject.realmGet$fromWx());
        builder.RIcB2eaItd4Ma4fmfOM6(columnInfo.sizeIndex, newObject.realmGet$size());

        // Create the row and cache its proxy for the source object.
        BU1OUfdnLZJM6LMFhBLm row = builder.UJrUMe1JTLvUfeTtehMU();
        RealmOutFileBeanRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // The cache key is the source object, so later lookups with the same source get this proxy
        // back.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Writes one object straight into the table through native calls and returns its row key; a
     * non-frozen proxy already in a realm with this path returns its current row key with no
     * write.
     */
    public static long insert(Realm realm, RealmOutFileBean object, Map<Z8UMaMr26aTWFoccBFBJ_2, Long> cache) {
        // Plain objects and frozen proxies skip this check and are written as new data.
        if (object instanceof n8FI2B84RdnhWdrv2Fra && !MWLf2aWvTvtWe81hoBn5_2.isFrozen(object)) {
            n8FI2B84RdnhWdrv2Fra objProxy = (n8FI2B84RdnhWdrv2Fra) object;
            BaseRealm baseRealm = objProxy.RfRmrftd5UmJhccteWoJ().FfhhhmZWeTT8hZ5d8Trm();
            if (baseRealm != null && baseRealm.getPath().equals((realm.getPath()))) {
                // Returns the bound row's key from ZB6WeeRU4d2ZBtJev18o without touching the
                // cache.
                return objProxy.RfRmrftd5UmJhccteWoJ().tB51FfohcmJhF4mImMfa().ZB6WeeRU4d2ZBtJev18o();
            }
        }
        Table table = realm.T2vJ4oJ6fnhnMFTJIIJh(RealmOutFileBean.class);
        long tableNativePtr = table.getNativePtr();
        RealmOutFileBeanColumnInfo columnInfo = (RealmOutFileBeanColumnInfo) realm.Om4WORRZLfIJ2dMeRn62().c2nIUoo8vU66hedBTarR(RealmOutFileBean.class);
        long pkColumnIndex = columnInfo.idIndex;
        String primaryKeyValue = object.realmGet$id();
        long rowIndex;
        // A null primary key is looked up with nativeFindFirstNull, any other with
        // nativeFindFirstString; -1 means no row matched.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // A missing key creates a row with the id already set; an existing key goes to
        // avnTOrWB51I2B2IacBR5 instead of being updated.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            // An existing row with this primary key is an error for a plain insert.
            Table.avnTOrWB51I2B2IacBR5(primaryKeyValue);
        }
        // The row key is cached before the field writes, so the cache holds the key even if a
        // later write fails.
        cache.put(object, rowIndex);
        // Integer columns are always written, so a fresh row gets the object's values, including 0
        // for fields never set.
        Table.nativeSetLong(tableNativePtr, columnInfo.createTimeIndex, rowIndex, object.realmGet$createTime(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.updateTimeIndex, rowIndex, object.realmGet$updateTime(), false);
        // A null string is skipped, not written as null, so the column keeps whatever the row
        // already held; insertOrUpdate writes null explicitly instead.
        String realmGet$title = object.realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
        }
        String realmGet$path = object.realmGet$path();
        if (realmGet$path != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pathIndex, rowIndex, realmGet$path, false);
        }
        String realmGet$folderId = object.realmGet$folderId();
        if (realmGet$folderId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.folderIdIndex, rowIndex, realmGet$folderId, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.fileTypeIndex, rowIndex, object.realmGet$fileType(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.fromWxIndex, rowIndex, object.realmGet$fromWx(), false);
        String realmGet$size = object.realmGet$size();
        if (realmGet$size != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sizeIndex, rowIndex, realmGet$size, false);
        }
        return rowIndex;
    }

    /**
     * Same per-object logic as the single insert, with table, native pointer and column info
     * fetched once for the whole batch; nothing is returned, and each object's row key ends up in
     * the cache.
     */
    public static void insert(Realm realm, Iterator<? extends Z8UMaMr26aTWFoccBFBJ_2> objects, Map<Z8UMaMr26aTWFoccBFBJ_2, Long> cache) {
        Table table = realm.T2vJ4oJ6fnhnMFTJIIJh(RealmOutFileBean.class);
        long tableNativePtr = table.getNativePtr();
        RealmOutFileBeanColumnInfo columnInfo = (RealmOutFileBeanColumnInfo) realm.Om4WORRZLfIJ2dMeRn62().c2nIUoo8vU66hedBTarR(RealmOutFileBean.class);
        long pkColumnIndex = columnInfo.idIndex;
        RealmOutFileBean object = null;
        while (objects.hasNext()) {
            object = (RealmOutFileBean) objects.next();
            // Objects already in the cache are skipped, so an object appearing twice in the
            // iterator is written once.
            if(!cache.containsKey(object)) {
                if (object instanceof n8FI2B84RdnhWdrv2Fra && !MWLf2aWvTvtWe81hoBn5_2.isFrozen(object)) {
                    n8FI2B84RdnhWdrv2Fra objProxy = (n8FI2B84RdnhWdrv2Fra) object;
                    BaseRealm baseRealm = objProxy.RfRmrftd5UmJhccteWoJ().FfhhhmZWeTT8hZ5d8Trm();
                    if (baseRealm != null && baseRealm.getPath().equals((realm.getPath()))) {
                        cache.put(object, objProxy.RfRmrftd5UmJhccteWoJ().tB51FfohcmJhF4mImMfa().ZB6WeeRU4d2ZBtJev18o());
                        // A proxy already in this realm only records its row key and moves on
                        // without writing any column.
                        continue;
                    }
                }
                String primaryKeyValue = object.realmGet$id();
                long rowIndex;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                } else {
                    Table.avnTOrWB51I2B2IacBR5(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.createTimeIndex, rowIndex, object.realmGet$createTime(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.updateTimeIndex, rowIndex, object.realmGet$updateTime(), false);
                String realmGet$title = object.realmGet$title();
                if (realmGet$title != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
                }
                String realmGet$path = object.realmGet$path();
                if (realmGet$path != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.pathIndex, rowIndex, realmGet$path, false);
                }
                String realmGet$folderId = object.realmGet$folderId();
                if (realmGet$folderId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.folderIdIndex, rowIndex, realmGet$folderId, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.fileTypeIndex, rowIndex, object.realmGet$fileType(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.fromWxIndex, rowIndex, object.realmGet$fromWx(), false);
                String realmGet$size = object.realmGet$size();
                if (realmGet$size != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.sizeIndex, rowIndex, realmGet$size, false);
                }
            }
        }
    }

    /**
     * Like insert, but an existing row with the same id is overwritten, not reported, and null
     * strings are written as null, so after the call every column of the row matches the object.
     */
    public static long insertOrUpdate(Realm realm, RealmOutFileBean object, Map<Z8UMaMr26aTWFoccBFBJ_2, Long> cache) {
        if (object instanceof n8FI2B84RdnhWdrv2Fra && !MWLf2aWvTvtWe81hoBn5_2.isFrozen(object)) {
            n8FI2B84RdnhWdrv2Fra objProxy = (n8FI2B84RdnhWdrv2Fra) object;
            BaseRealm baseRealm = objProxy.RfRmrftd5UmJhccteWoJ().FfhhhmZWeTT8hZ5d8Trm();
            if (baseRealm != null && baseRealm.getPath().equals((realm.getPath()))) {
                return objProxy.RfRmrftd5UmJhccteWoJ().tB51FfohcmJhF4mImMfa().ZB6WeeRU4d2ZBtJev18o();
            }
        }
        Table table = realm.T2vJ4oJ6fnhnMFTJIIJh(RealmOutFileBean.class);
        long tableNativePtr = table.getNativePtr();
        RealmOutFileBeanColumnInfo columnInfo = (RealmOutFileBeanColumnInfo) realm.Om4WORRZLfIJ2dMeRn62().c2nIUoo8vU66hedBTarR(RealmOutFileBean.class);
        long pkColumnIndex = columnInfo.idIndex;
        String primaryKeyValue = object.realmGet$id();
        long rowIndex;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // Unlike insert, an existing row is reused with no avnTOrWB51I2B2IacBR5 call, which makes
        // this the update path.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        // As in insert, the row key is cached before any column is written.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.createTimeIndex, rowIndex, object.realmGet$createTime(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.updateTimeIndex, rowIndex, object.realmGet$updateTime(), false);
        String realmGet$title = object.realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
        } else {
            // Writing null clears any old value: an existing row "a" with title "x" and an object
            // with id "a" and title null ends with title null, whereas insert would leave "x" in
            // place.
            Table.nativeSetNull(tableNativePtr, columnInfo.titleIndex, rowIndex, false);
        }
        String realmGet$path = object.realmGet$path();
        if (realmGet$path != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pathIndex, rowIndex, realmGet$path, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.pathIndex, rowIndex, false);
        }
        String realmGet$folderId = object.realmGet$folderId();
        if (realmGet$folderId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.folderIdIndex, rowIndex, realmGet$folderId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.folderIdIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.fileTypeIndex, rowIndex, object.realmGet$fileType(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.fromWxIndex, rowIndex, object.realmGet$fromWx(), false);
        String realmGet$size = object.realmGet$size();
        if (realmGet$size != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sizeIndex, rowIndex, realmGet$size, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.sizeIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate: each object not yet in the cache is found or created by id and
     * has all nine columns overwritten, null strings included.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends Z8UMaMr26aTWFoccBFBJ_2> objects, Map<Z8UMaMr26aTWFoccBFBJ_2, Long> cache) {
        Table table = realm.T2vJ4oJ6fnhnMFTJIIJh(RealmOutFileBean.class);
        long tableNativePtr = table.getNativePtr();
        RealmOutFileBeanColumnInfo columnInfo = (RealmOutFileBeanColumnInfo) realm.Om4WORRZLfIJ2dMeRn62().c2nIUoo8vU66hedBTarR(RealmOutFileBean.class);
        long pkColumnIndex = columnInfo.idIndex;
        RealmOutFileBean object = null;
        while (objects.hasNext()) {
            object = (RealmOutFileBean) objects.next();
            // Cached objects are skipped, so with a repeated object only its first occurrence is
            // written.
            if(!cache.containsKey(object)) {
                if (object instanceof n8FI2B84RdnhWdrv2Fra && !MWLf2aWvTvtWe81hoBn5_2.isFrozen(object)) {
                    n8FI2B84RdnhWdrv2Fra objProxy = (n8FI2B84RdnhWdrv2Fra) object;
                    BaseRealm baseRealm = objProxy.RfRmrftd5UmJhccteWoJ().FfhhhmZWeTT8hZ5d8Trm();
                    if (baseRealm != null && baseRealm.getPath().equals((realm.getPath()))) {
                        cache.put(object, objProxy.RfRmrftd5UmJhccteWoJ().tB51FfohcmJhF4mImMfa().ZB6WeeRU4d2ZBtJev18o());
                        continue;
                    }
                }
                String primaryKeyValue = object.realmGet$id();
                long rowIndex;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                // Cached before the writes, as in the single-object form.
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.createTimeIndex, rowIndex, object.realmGet$createTime(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.updateTimeIndex, rowIndex, object.realmGet$updateTime(), false);
                String realmGet$title = object.realmGet$title();
                if (realmGet$title != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.titleIndex, rowIndex, false);
                }
                String realmGet$path = object.realmGet$path();
                if (realmGet$path != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.pathIndex, rowIndex, realmGet$path, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.pathIndex, rowIndex, false);
                }
                String realmGet$folderId = object.realmGet$folderId();
                if (realmGet$folderId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.folderIdIndex, rowIndex, realmGet$folderId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.folderIdIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.fileTypeIndex, rowIndex, object.realmGet$fileType(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.fromWxIndex, rowIndex, object.realmGet$fromWx(), false);
                String realmGet$size = object.realmGet$size();
                if (realmGet$size != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.sizeIndex, rowIndex, realmGet$size, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.sizeIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Makes a plain RealmOutFileBean holding the managed object's nine values, reusing one copy
     * per source through the cache, which records the depth at which each copy was filled.
     */
    public static RealmOutFileBean createDetachedCopy(RealmOutFileBean realmObject, int currentDepth, int maxDepth, Map<Z8UMaMr26aTWFoccBFBJ_2, n8FI2B84RdnhWdrv2Fra.braleNor_2<Z8UMaMr26aTWFoccBFBJ_2>> cache) {
        // A null source or a depth above maxDepth yields null; with currentDepth 3 and maxDepth 2
        // nothing is copied.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        n8FI2B84RdnhWdrv2Fra.braleNor_2<Z8UMaMr26aTWFoccBFBJ_2> cachedObject = cache.get(realmObject);
        RealmOutFileBean unmanagedObject;
        // On first sight the new copy is cached together with the current depth before its fields
        // are filled.
        if (cachedObject == null) {
            unmanagedObject = new RealmOutFileBean();
            cache.put(realmObject, new n8FI2B84RdnhWdrv2Fra.braleNor_2<Z8UMaMr26aTWFoccBFBJ_2>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.braleNor) {
                // A copy cached at this depth or shallower is returned unchanged: cached at 1 and
                // met again at 2, the copy from depth 1 is reused.
                return (RealmOutFileBean)cachedObject.hU1vchcJm4T86BJt5T61;
            }
            // Met at a shallower depth than recorded (cached at 2, met at 1), the same copy is
            // refilled and its recorded depth lowered to 1.
            unmanagedObject = (RealmOutFileBean)cachedObject.hU1vchcJm4T86BJt5T61;
            cachedObject.braleNor = currentDepth;
        }
        Realm thisRealm = (Realm)((n8FI2B84RdnhWdrv2Fra) realmObject).RfRmrftd5UmJhccteWoJ().FfhhhmZWeTT8hZ5d8Trm();
        // All nine values are read through the managed getters, so each read runs the proxy's
        // realm check, and fileType and fromWx arrive already narrowed to int.
        unmanagedObject.realmSet$id(realmObject.realmGet$id());
        unmanagedObject.realmSet$createTime(realmObject.realmGet$createTime());
        unmanagedObject.realmSet$updateTime(realmObject.realmGet$updateTime());
        unmanagedObject.realmSet$title(realmObject.realmGet$title());
        unmanagedObject.realmSet$path(realmObject.realmGet$path());
        unmanagedObject.realmSet$folderId(realmObject.realmGet$folderId());
        unmanagedObject.realmSet$fileType(realmObject.realmGet$fileType());
        unmanagedObject.realmSet$fromWx(realmObject.realmGet$fromWx());
        unmanagedObject.realmSet$size(realmObject.realmGet$size());
        return unmanagedObject;
    }

    /**
     * Writes all nine values of newObject through an OsObjectBuilder on the RealmOutFileBean table
     * and returns realmObject, the proxy copyOrUpdate bound to the row with the same id.
     */
    public static RealmOutFileBean update(Realm realm, RealmOutFileBeanColumnInfo columnInfo, RealmOutFileBean realmObject, RealmOutFileBean newObject, Map<Z8UMaMr26aTWFoccBFBJ_2, n8FI2B84RdnhWdrv2Fra> cache, Set<ZOo8WOUd1OehR2cMrcrO_2> flags) {
        OsObjectBuilder builder = new OsObjectBuilder(realm.T2vJ4oJ6fnhnMFTJIIJh(RealmOutFileBean.class), flags);
        // id is passed along with the other values; the builder is given no row key, so the target
        // row follows from this value.
        builder.RIcB2eaItd4Ma4fmfOM6(columnInfo.idIndex, newObject.realmGet$id());
        builder.ZTa8ItBLdJInWhvvOf8J(columnInfo.createTimeIndex, newObject.realmGet$createTime());
        builder.ZTa8ItBLdJInWhvvOf8J(columnInfo.updateTimeIndex, newObject.realmGet$updateTime());
        builder.RIcB2eaItd4Ma4fmfOM6(columnInfo.titleIndex, newObject.realmGet$title());
        builder.RIcB2eaItd4Ma4fmfOM6(columnInfo.pathIndex, newObject.realmGet$path());
        builder.RIcB2eaItd4Ma4fmfOM6(columnInfo.folderIdIndex, newObject.realmGet$folderId());
        builder.aB6Wn1TnvRJ1Wfvff5oo(columnInfo.fileTypeIndex, newObject.realmGet$fileType());
        builder.aB6Wn1TnvRJ1Wfvff5oo(columnInfo.fromWxIndex, newObject.realmGet$fromWx());
        builder.RIcB2eaItd4Ma4fmfOM6(columnInfo.sizeIndex, newObject.realmGet$size());
        // dUo84vT4MFTo4LWUZaoZ performs the write once all nine values are in the builder, so
        // every column is replaced, nulls included.
        builder.dUo84vT4MFTo4LWUZaoZ();
        // realmObject is not read here, only returned, so the caller gets the proxy bound by
        // copyOrUpdate.
        return realmObject;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass is compared, not instanceof, so a plain RealmOutFileBean never equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        RealmOutFileBeanRealmProxy aRealmOutFileBean = (RealmOutFileBeanRealmProxy)o;

        final BaseRealm realm = proxyState.FfhhhmZWeTT8hZ5d8Trm();
        final BaseRealm otherRealm = aRealmOutFileBean.proxyState.FfhhhmZWeTT8hZ5d8Trm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        // Null-safe path comparison: two null paths count as equal, a null and a non-null path do
        // not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.U8T8cFdFcMf1UUWrOdFT() != otherRealm.U8T8cFdFcMf1UUWrOdFT()) return false;
        // Proxies for the same row taken at different version IDs compare unequal.
        if (!realm.avnTOrWB51I2B2IacBR5.getVersionID().equals(otherRealm.avnTOrWB51I2B2IacBR5.getVersionID())) {
            return false;
        }

        String tableName = proxyState.tB51FfohcmJhF4mImMfa().getTable().vLo4m54otRhFZam2Bc6T();
        String otherTableName = aRealmOutFileBean.proxyState.tB51FfohcmJhF4mImMfa().getTable().vLo4m54otRhFZam2Bc6T();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row keys are compared last, after realm and table have matched.
        if (proxyState.tB51FfohcmJhF4mImMfa().ZB6WeeRU4d2ZBtJev18o() != aRealmOutFileBean.proxyState.tB51FfohcmJhF4mImMfa().ZB6WeeRU4d2ZBtJev18o()) return false;

        return true;
    }

    @Override
    public int hashCode() {
        final String realmName = proxyState.FfhhhmZWeTT8hZ5d8Trm().getPath();
        final String tableName = proxyState.tB51FfohcmJhF4mImMfa().getTable().vLo4m54otRhFZam2Bc6T();
        final long rowIndex = proxyState.tB51FfohcmJhF4mImMfa().ZB6WeeRU4d2ZBtJev18o();

        // Standard 17/31 mixing; a null path or table name contributes 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row key into 32 bits: key 5 adds 5, and key 4294967299 (2^32 + 3)
        // becomes 4294967299 ^ 1 = 4294967298, whose low 32 bits give 2.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public String toString() {
        // isValid is checked first, so none of the getters below runs on a proxy for which it
        // returns false.
        if (!MWLf2aWvTvtWe81hoBn5_2.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmOutFileBean = proxy[");
        stringBuilder.append("{id:");
        // Null strings are printed as the text null; each field is wrapped in braces and fields
        // are joined by commas, giving e.g. RealmOutFileBean = proxy[{id:a},{createTime:0},...].
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{createTime:");
        stringBuilder.append(realmGet$createTime());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{updateTime:");
        stringBuilder.append(realmGet$updateTime());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{title:");
        stringBuilder.append(realmGet$title() != null ? realmGet$title() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{path:");
        stringBuilder.append(realmGet$path() != null ? realmGet$path() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{folderId:");
        stringBuilder.append(realmGet$folderId() != null ? realmGet$folderId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fileType:");
        stringBuilder.append(realmGet$fileType());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fromWx:");
        stringBuilder.append(realmGet$fromWx());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{size:");
        stringBuilder.append(realmGet$size() != null ? realmGet$size() : "null");
        stringBuilder.append("}");
        // Closes the bracket opened in the StringBuilder prefix.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    // Holds the internal class name of the model.
    public static final class ClassNameHelper {
        /**
         * Must stay equal to getSimpleClassName, the schema builder's class name and the column
         * info lookup.
         */
        public static final String INTERNAL_CLASS_NAME = "RealmOutFileBean";
    }

}
