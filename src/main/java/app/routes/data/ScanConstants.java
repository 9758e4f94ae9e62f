/*
 * Holds shared string keys, four mutable static counters and a long set of integer mode constants,
 * all static, so the class is used without creating instances. The key and mode fields are
 * compile-time constants, which Java copies into every class that reads them, so changing a value
 * needs those classes rebuilt. Many mode constants share one value, so they cannot be told apart
 * once read.
 */
package app.routes.data;

/**
 * Shared keys and mode values.
 */
public class ScanConstants {

    /**
     * Each key is matched by exact string equality, so a case or spelling change breaks any lookup
     * that pairs it with a literal written elsewhere.
     */
    public static final String OUT_FILE_PATH_KEY = "out_file_path";
    public static final String OUT_PATH_KEY = "out_path";
    public static final String FILE_NAME_CHANGE_KEY = "file_name_change";
    public static final String FILE_PATH_CHANGE_KEY = "file_path_change";

    /**
     * OUT_TYPE_KEY and TYPE_KEY are separate strings, so values stored under one are not found
     * under the other.
     */
    public static final String OUT_TYPE_KEY = "out_type";
    public static final String TYPE_KEY = "type";
    public static final String OUT_REAL_PATH_KEY = "out_real_path";

    public static final String CAMERA_FLASH_SWITCH_KEY = "camera_flash_switch";
    public static final String CAMERA_GRID_SWITCH_KEY = "camera_grid_switch";
    /**
     * Unlike the snake_case keys around it, this value is camelCase, and a lookup must use that
     * exact form.
     */
    public static final String ADD_CURRENT_ID_KEY = "addCurrentId";

    public static final String MAIN_JUMP_DOCUMENT_RESULT_KEY = "main_jump_document_result";
    public static final String MAIN_JUMP_DOCUMENT_PDF_TO_IMAGE_KEY = "main_jump_document_pdf_to_image";
    public static final String MAIN_JUMP_DOCUMENT_OUT_FILES_KEY = "main_jump_document_out_files";
    public static final String MAIN_JUMP_FROM_AUTO_COUNT_KEY = "main_jump_from_auto_count";
    public static final String FILE_FROM_TYPE_KEY = "file_from_type";
    /**
     * This is the only key spelled with capital letters.
     */
    public static final String CALL_SHOW_KEY = "CallShow";

    /**
     * These four fields are not final: they start at zero, any class can overwrite them, and every
     * reader in the process sees the latest written value.
     */
    public static int sessionCount;
    public static int lastPosition;
    public static int lastSelectedIndex;
    public static int lastCount;

    /**
     * MODE_NONE and MODE_ZERO are both 0, so a check against either also matches the other.
     */
    public static final int MODE_NONE = 0;

    /**
     * The suffix on each name only tells same-valued constants apart; for example MODE_EIGHT_1 and
     * MODE_EIGHT_2 are both 8 and compare equal.
     */
    public static final int MODE_EIGHT_1 = 8;
    public static final int MODE_SEVEN_1 = 7;
    public static final int MODE_SIX_1 = 6;
    public static final int MODE_FIVE_1 = 5;
    public static final int MODE_FOUR_1 = 4;
    public static final int MODE_THREE_1 = 3;
    public static final int MODE_TWO_1 = 2;
    public static final int MODE_ONE_1 = 1;
    /**
     * The negative values run from -6 to -1, with MODE_MINUS_ONE declared further down.
     */
    public static final int MODE_MINUS_FIVE = -5;
    public static final int MODE_MINUS_FOUR = -4;
    public static final int MODE_MINUS_THREE = -3;
    public static final int MODE_MINUS_SIX = -6;
    public static final int MODE_MINUS_TWO = -2;

    /**
     * Constants that share a value cannot appear as two case labels in one switch, because Java
     * rejects duplicate case labels; for example MODE_FOUR_1 and MODE_FOUR_2 are both 4.
     */
    public static final int MODE_FOUR_2 = 4;
    public static final int MODE_THREE_2 = 3;
    public static final int MODE_THREE_3 = 3;
    public static final int MODE_ONE_2 = 1;
    public static final int MODE_ZERO = 0;
    public static final int MODE_THREE_4 = 3;


    public static final int MODE_EIGHT_2 = 8;
    public static final int MODE_THREE_5 = 3;
    public static final int MODE_TWO_2 = 2;
    public static final int MODE_ONE_3 = 1;
    public static final int MODE_SEVEN_2 = 7;
    public static final int MODE_FOUR_3 = 4;
    public static final int MODE_THREE_6 = 3;

    public static final int MODE_MINUS_ONE = -1;
    public static final int MODE_THREE_7 = 3;
    public static final int MODE_THREE_8 = 3;
    public static final int MODE_THREE_9 = 3;
    public static final int MODE_THREE_10 = 3;
    public static final int MODE_TWO_3 = 2;
    public static final int MODE_TWO_4 = 2;
    public static final int MODE_ONE_4 = 1;
    public static final int MODE_ONE_5 = 1;

    public static final int MODE_SIX_2 = 6;
    public static final int MODE_TWO_5 = 2;
    public static final int MODE_ONE_6 = 1;
    public static final int MODE_TWO_6 = 2;

    public static final int MODE_FOUR_4 = 4;
    public static final int MODE_FOUR_5 = 4;
    public static final int MODE_THREE_11 = 3;
    public static final int MODE_ONE_7 = 1;

    public static final int MODE_FOUR_6 = 4;
    public static final int MODE_ONE_8 = 1;
    public static final int MODE_ONE_9 = 1;
    public static final int MODE_ONE_10 = 1;
    public static final int MODE_ONE_11 = 1;
    /**
     * MODE_NINE and MODE_TEN are the only constants with values 9 and 10, so together the modes
     * cover -6 through 10 except -7 and below.
     */
    public static final int MODE_NINE = 9;
    public static final int MODE_ONE_12 = 1;
    public static final int MODE_FIVE_2 = 5;
    public static final int MODE_ONE_13 = 1;
    public static final int MODE_TWO_7 = 2;
    public static final int MODE_TWO_8 = 2;
    public static final int MODE_TWO_9 = 2;
    public static final int MODE_THREE_12 = 3;
    public static final int MODE_SEVEN_3 = 7;

    public static final int MODE_ONE_14 = 1;
    public static final int MODE_ONE_15 = 1;

    public static final int MODE_FOUR_7 = 4;

    public static final int MODE_FIVE_3 = 5;
    public static final int MODE_TWO_10 = 2;
    public static final int MODE_TWO_11 = 2;
    public static final int MODE_ONE_16 = 1;
    public static final int MODE_ONE_17 = 1;
    public static final int MODE_THREE_13 = 3;
    public static final int MODE_THREE_14 = 3;
    public static final int MODE_FIVE_4 = 5;
    public static final int MODE_THREE_15 = 3;
    public static final int MODE_TWO_12 = 2;
    public static final int MODE_TWO_13 = 2;
    public static final int MODE_TWO_14 = 2;
    public static final int MODE_FOUR_8 = 4;
    public static final int MODE_TWO_15 = 2;
    public static final int MODE_TWO_16 = 2;
    /**
     * Ten is the largest mode value in this class.
     */
    public static final int MODE_TEN = 10;
}
