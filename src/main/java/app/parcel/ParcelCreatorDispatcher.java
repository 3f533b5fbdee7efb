/*
 * Rebuilds thirty record and value types from parcel bytes through one Parcelable.Creator, whose
 * creatorType is fixed at construction and selects both the reader branch in createFromParcel and
 * the element type in newArray. Most branches follow one pattern: validateObjectHeader gives the
 * object's end position, a loop reads one field header at a time and switches on its field id,
 * unknown ids are skipped, ensureAtEnd checks that the position landed exactly on the end, and the
 * collected locals go to the type's constructor. Branches 12, 14, 15, 18 and 20 instead read one
 * plain string and hand it to a fromString parser. Nested records are read by passing their
 * headers to other types' CREATOR fields, so one object can pull in several others. Both methods
 * must keep the same creatorType numbering.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.fido.common.Transport;

import java.util.ArrayList;

// One Parcelable.Creator shared by several safe-parcelable types; creatorType picks the type to read or allocate.
public final class ParcelCreatorDispatcher implements Parcelable.Creator {

    /**
     * Set once per instance and never reassigned afterwards. Each value from 0 to 28 maps to
     * exactly one type. Every other value, negative ones included, falls through to the default
     * IntStringRecord branch of both methods.
     */
    public final int creatorType;

    /**
     * No range check happens here, so an out-of-range number gives a working IntStringRecord
     * creator instead of failing at construction.
     */
    public ParcelCreatorDispatcher(int creatorType) {
        this.creatorType = creatorType;
    }

    /**
     * Reads one object of the selected type, starting at the parcel's current position, and leaves
     * the position just past it, so an enclosing reader can carry on with its next field. Fields
     * that are absent keep their initial values (false, 0 or null). If a field id appears twice,
     * the later read overwrites the earlier one, so the last occurrence wins. Unknown ids are
     * skipped, not rejected.
     */
    @Override
    public final Object createFromParcel(Parcel source) {
        // Every case returns or throws from inside its own block; no shared code runs after the
        // switch.
        switch (creatorType) {

            // BooleanValue with its flag in field 1. If the body has zero length, end equals the
            // start position, the loop never runs, and BooleanValue(false) is built.
            case 0: {
                // validateObjectHeader consumes the object header and returns an absolute
                // position, not a length. For example, a body that starts at position 100 and is
                // 12 bytes long gives end 112. A header that is not an object header makes it
                // throw before any field is read.
                int end = SafeParcelReader.validateObjectHeader(source);
                boolean value = false;
                // Each pass consumes exactly one field, either through its typed read or through
                // skipUnknownField, so the position keeps moving toward end and the loop
                // terminates.
                while (source.dataPosition() < end) {
                    // The header carries the field id together with the field's size. getFieldId
                    // extracts the id for the switch, and the typed reads take the same header to
                    // know how many bytes belong to the field.
                    int readHeader_inner = SafeParcelReader.readHeader(source);
                    switch (SafeParcelReader.getFieldId(readHeader_inner)) {
                        case 1:
                            // readBoolean stores the flag as an int and returns true for any
                            // nonzero value.
                            value = SafeParcelReader.readBoolean(source, readHeader_inner);
                            break;
                        default:
                            // Skipping uses the size held in the header, which lets this reader
                            // accept objects that carry fields it does not know.
                            SafeParcelReader.skipUnknownField(source, readHeader_inner);
                            break;
                    }
                }
                // Throws when the loop stopped anywhere other than end, for example when a field's
                // declared size ran past the object's length. A malformed object therefore fails
                // here instead of leaving the caller's position misaligned.
                SafeParcelReader.ensureAtEnd(source, end);
                // The object is built only after ensureAtEnd has passed, so a partly read object
                // is never returned.
                return new BooleanValue(value);
            }

            // LongValue: the same layout as case 0, with a long in field 1. An absent field gives
            // 0.
            case 1: {
                int end = SafeParcelReader.validateObjectHeader(source);
                long value = 0;
                while (source.dataPosition() < end) {
                    int readHeader_inner = SafeParcelReader.readHeader(source);
                    switch (SafeParcelReader.getFieldId(readHeader_inner)) {
                        case 1:
                            // readLong takes the field's bytes as a single long. Field ids other
                            // than 1 never reach this call.
                            value = SafeParcelReader.readLong(source, readHeader_inner);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(source, readHeader_inner);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(source, end);
                // A repeated field 1 leaves only the last long read in value.
                return new LongValue(value);
            }

            // BooleanOption. Cases 0, 2, 3, 17 and 24 share this wire shape: a single boolean in
            // field 1. A parcel written for one of these types reads without error through another
            // type's creator, so only creatorType decides which class comes back.
            case 2: {
                int end = SafeParcelReader.validateObjectHeader(source);
                boolean value = false;
                while (source.dataPosition() < end) {
                    int readHeader_inner = SafeParcelReader.readHeader(source);
                    switch (SafeParcelReader.getFieldId(readHeader_inner)) {
                        case 1:
                            value = SafeParcelReader.readBoolean(source, readHeader_inner);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(source, readHeader_inner);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(source, end);
                return new BooleanOption(value);
            }

            // BooleanSetting, read exactly as in case 2.
            case 3: {
                int end = SafeParcelReader.validateObjectHeader(source);
                boolean value = false;
                while (source.dataPosition() < end) {
                    int readHeader_inner = SafeParcelReader.readHeader(source);
                    switch (SafeParcelReader.getFieldId(readHeader_inner)) {
                        case 1:
                            value = SafeParcelReader.readBoolean(source, readHeader_inner);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(source, readHeader_inner);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(source, end);
                return new BooleanSetting(value);
            }

            // StringValue with a string in field 1. value stays null when the field is absent, and
            // also when createString returns null for it.
            case 4: {
                int end = SafeParcelReader.validateObjectHeader(source);
                String value = null;
                while (source.dataPosition() < end) {
                    int readHeader_inner = SafeParcelReader.readHeader(source);
                    switch (SafeParcelReader.getFieldId(readHeader_inner)) {
                        case 1:
                            value = SafeParcelReader.createString(source, readHeader_inner);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(source, readHeader_inner);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(source, end);
                return new StringValue(value);
            }

            // ByteArrayArray with an array of byte arrays in field 1. bytesVector stays null when
            // the field is absent.
            case 5: {
                int end = SafeParcelReader.validateObjectHeader(source);
                byte[][] bytesVector = null;
                while (source.dataPosition() < end) {
                    int readHeader_inner = SafeParcelReader.readHeader(source);
                    switch (SafeParcelReader.getFieldId(readHeader_inner)) {
                        case 1:
                            // createByteArrayArray reads the outer count and then each inner
                            // array, all within the size given by this field's header.
                            bytesVector = SafeParcelReader.createByteArrayArray(source, readHeader_inner);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(source, readHeader_inner);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(source, end);
                // The constructor receives whatever array the reader built, or null.
                return new ByteArrayArray(bytesVector);
            }

            // CompositeRecord with up to eleven optional fields numbered 2 to 12. A field with id
            // 1 is not recognised here and goes to skipUnknownField. Every local starts as null,
            // so any subset of the fields may be present.
            case 6: {
                int end = SafeParcelReader.validateObjectHeader(source);
                TripleString channelIds = null;
                ByteStringRecord byteStringRecord = null;
                byte[] rawIdBytes = null;
                ArrayList<StringIntPair> longKeyValues = null;
                // A boxed Double, like the Integer in rpcNameStatus, stays null when its field is
                // missing, so an absent value can be told apart from a stored zero.
                Double doubleValue = null;
                ArrayList<TransportBundle> typeTransportPairs = null;
                ExtraRecord extraRecord = null;
                Integer rpcNameStatus = null;
                StringPair stringPair = null;
                String clientPlayerId = null;
                MultiRecord multiRecord = null;
                while (source.dataPosition() < end) {
                    int readHeader_inner = SafeParcelReader.readHeader(source);
                    switch (SafeParcelReader.getFieldId(readHeader_inner)) {
                        case 2:
                            // createParcelable hands the nested bytes to TripleString.CREATOR. It
                            // then sets the position to the end of this field using the header's
                            // size, so the outer loop resumes at the next field.
                            channelIds = SafeParcelReader.createParcelable(source, readHeader_inner, TripleString.CREATOR);
                            break;
                        case 3:
                            byteStringRecord = SafeParcelReader.createParcelable(source, readHeader_inner, ByteStringRecord.CREATOR);
                            break;
                        case 4:
                            // rawIdBytes remains null when field 4 is absent.
                            rawIdBytes = SafeParcelReader.createByteArray(source, readHeader_inner);
                            break;
                        case 5:
                            // createTypedList builds an ArrayList whose elements are each read
                            // through StringIntPair.CREATOR. The list's length comes from the
                            // stored count, not from end.
                            longKeyValues = SafeParcelReader.createTypedList(source, readHeader_inner, StringIntPair.CREATOR);
                            break;
                        case 6:
                            doubleValue = SafeParcelReader.readDoubleObject(source, readHeader_inner);
                            break;
                        case 7:
                            // The elements have the same type that case 8 of this dispatcher
                            // builds, but they are read through TransportBundle.CREATOR, not
                            // through this instance.
                            typeTransportPairs = SafeParcelReader.createTypedList(source, readHeader_inner, TransportBundle.CREATOR);
                            break;
                        case 8:
                            extraRecord = SafeParcelReader.createParcelable(source, readHeader_inner, ExtraRecord.CREATOR);
                            break;
                        case 9:
                            // readIntegerObject returns a boxed Integer, and the null start value
                            // covers the case where field 9 is missing.
                            rpcNameStatus = SafeParcelReader.readIntegerObject(source, readHeader_inner);
                            break;
                        case 10:
                            stringPair = SafeParcelReader.createParcelable(source, readHeader_inner, StringPair.CREATOR);
                            break;
                        case 11:
                            clientPlayerId = SafeParcelReader.createString(source, readHeader_inner);
                            break;
                        case 12:
                            // The nested MultiRecord can itself contain up to ten nested records
                            // (see case 23), so reading one CompositeRecord can go several levels
                            // deep.
                            multiRecord = SafeParcelReader.createParcelable(source, readHeader_inner, MultiRecord.CREATOR);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(source, readHeader_inner);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(source, end);
                // Argument order follows field ids 2 to 12 one for one. Adding a field means
                // extending both the switch and this call in the same position.
                return new CompositeRecord(channelIds, byteStringRecord, rawIdBytes, longKeyValues, doubleValue, typeTransportPairs, extraRecord, rpcNameStatus, stringPair, clientPlayerId, multiRecord);
            }

            // ComplexPayload with eight fields whose ids run from 1 to 8: three strings, a byte
            // array and four nested records. Unlike case 6, numbering starts at 1.
            case 7: {
                int end = SafeParcelReader.validateObjectHeader(source);
                String shortUserName = null;
                String secondValue = null;
                byte[] bytes = null;
                ByteArrayQuad byteArrayQuad = null;
                FiveBytes fiveBytes = null;
                IntStringRecord intStringRecord = null;
                QuadRecord quadRecord = null;
                String playerIconImageUrl = null;
                while (source.dataPosition() < end) {
                    int readHeader_inner = SafeParcelReader.readHeader(source);
                    switch (SafeParcelReader.getFieldId(readHeader_inner)) {
                        case 1:
                            shortUserName = SafeParcelReader.createString(source, readHeader_inner);
                            break;
                        case 2:
                            secondValue = SafeParcelReader.createString(source, readHeader_inner);
                            break;
                        case 3:
                            bytes = SafeParcelReader.createByteArray(source, readHeader_inner);
                            break;
                        case 4:
                            // ByteArrayQuad, FiveBytes, IntStringRecord and QuadRecord are types
                            // this dispatcher also builds (cases 28, 27, default and 22). Here
                            // each is read through its own CREATOR field.
                            byteArrayQuad = SafeParcelReader.createParcelable(source, readHeader_inner, ByteArrayQuad.CREATOR);
                            break;
                        case 5:
                            fiveBytes = SafeParcelReader.createParcelable(source, readHeader_inner, FiveBytes.CREATOR);
                            break;
                        case 6:
                            intStringRecord = SafeParcelReader.createParcelable(source, readHeader_inner, IntStringRecord.CREATOR);
                            break;
                        case 7:
                            quadRecord = SafeParcelReader.createParcelable(source, readHeader_inner, QuadRecord.CREATOR);
                            break;
                        case 8:
                            // A second string field placed after the nested records. It is null
                            // when id 8 is absent.
                            playerIconImageUrl = SafeParcelReader.createString(source, readHeader_inner);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(source, readHeader_inner);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(source, end);
                // Constructor arguments follow field ids 1 to 8 in order.
                return new ComplexPayload(shortUserName, secondValue, bytes, byteArrayQuad, fiveBytes, intStringRecord, quadRecord, playerIconImageUrl);
            }

            // TransportBundle with a string in field 2, a byte array in field 3 and a list in
            // field 4.
            case 8: {
                int end = SafeParcelReader.validateObjectHeader(source);
                String id = null;
                byte[] rawId = null;
                ArrayList<Transport> transports = null;
                while (source.dataPosition() < end) {
                    int readHeader_inner = SafeParcelReader.readHeader(source);
                    switch (SafeParcelReader.getFieldId(readHeader_inner)) {
                        case 2:
                            id = SafeParcelReader.createString(source, readHeader_inner);
                            break;
                        case 3:
                            rawId = SafeParcelReader.createByteArray(source, readHeader_inner);
                            break;
                        case 4:
                            // Each element is read through Transport.CREATOR from the FIDO common
                            // library, so that class decides how a single transport value is
                            // parsed.
                            transports = SafeParcelReader.createTypedList(source, readHeader_inner, Transport.CREATOR);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(source, readHeader_inner);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(source, end);
                return new TransportBundle(id, rawId, transports);
            }

            // StringIntPair with a string in field 2 and a boxed Integer in field 3. Either one is
            // null when its field is absent.
            case 9: {
                int end = SafeParcelReader.validateObjectHeader(source);
                String text = null;
                Integer number = null;
                while (source.dataPosition() < end) {
                    int readHeader_inner = SafeParcelReader.readHeader(source);
                    switch (SafeParcelReader.getFieldId(readHeader_inner)) {
                        case 2:
                            text = SafeParcelReader.createString(source, readHeader_inner);
                            break;
                        case 3:
                            number = SafeParcelReader.readIntegerObject(source, readHeader_inner);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(source, readHeader_inner);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(source, end);
                return new StringIntPair(text, number);
            }

            // DoubleRecord with nine optional fields, ids 2 to 10. The boxed Double, Integer and
            // Long stay null when their fields are missing, keeping absent and zero distinct.
            case 10: {
                int end = SafeParcelReader.validateObjectHeader(source);
                byte[] bytes = null;
                Double doubleValue = null;
                String text = null;
                ArrayList<TransportBundle> others = null;
                Integer intValue = null;
                StringPair stringPair = null;
                String extraText = null;
                MultiRecord multiRecord = null;
                Long longValue = null;
                while (source.dataPosition() < end) {
                    int readHeader_inner = SafeParcelReader.readHeader(source);
                    switch (SafeParcelReader.getFieldId(readHeader_inner)) {
                        case 2:
                            bytes = SafeParcelReader.createByteArray(source, readHeader_inner);
                            break;
                        case 3:
                            doubleValue = SafeParcelReader.readDoubleObject(source, readHeader_inner);
                            break;
                        case 4:
                            text = SafeParcelReader.createString(source, readHeader_inner);
                            break;
                        case 5:
                            // The same nested list type as field 7 of case 6, but stored under id
                            // 5 in this record.
                            others = SafeParcelReader.createTypedList(source, readHeader_inner, TransportBundle.CREATOR);
                            break;
                        case 6:
                            intValue = SafeParcelReader.readIntegerObject(source, readHeader_inner);
                            break;
                        case 7:
                            stringPair = SafeParcelReader.createParcelable(source, readHeader_inner, StringPair.CREATOR);
                            break;
                        case 8:
                            extraText = SafeParcelReader.createString(source, readHeader_inner);
                            break;
                        case 9:
                            multiRecord = SafeParcelReader.createParcelable(source, readHeader_inner, MultiRecord.CREATOR);
                            break;
                        case 10:
                            // readLongObject returns a boxed Long. longValue keeps its null start
                            // when field 10 never appears.
                            longValue = SafeParcelReader.readLongObject(source, readHeader_inner);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(source, readHeader_inner);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(source, end);
                // Arguments follow field ids 2 to 10 in order.
                return new DoubleRecord(bytes, doubleValue, text, others, intValue, stringPair, extraText, multiRecord, longValue);
            }

            // TripleString with three strings in fields 2, 3 and 4, passed to the constructor in
            // that order.
            case 11: {
                int end = SafeParcelReader.validateObjectHeader(source);
                String first = null;
                String second = null;
                String third = null;
                while (source.dataPosition() < end) {
                    int readHeader_inner = SafeParcelReader.readHeader(source);
                    switch (SafeParcelReader.getFieldId(readHeader_inner)) {
                        case 2:
                            first = SafeParcelReader.createString(source, readHeader_inner);
                            break;
                        case 3:
                            second = SafeParcelReader.createString(source, readHeader_inner);
                            break;
                        case 4:
                            third = SafeParcelReader.createString(source, readHeader_inner);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(source, readHeader_inner);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(source, end);
                return new TripleString(first, second, third);
            }

            // Plain string value parsed into its type; a parse failure is rethrown unchecked.
            case 12: {
                // No safe-parcel header is read here. The value is a plain string at the current
                // position, so it must have been written with writeString or an equivalent. A null
                // read is passed to fromString unchanged.
                String value = source.readString();
                try {
                    return ParsedEnumValue.fromString(value);
                } catch (ParsedEnumException e) {
                    // The Parcelable.Creator signature allows no checked exceptions, so the parse
                    // exception is wrapped and stays reachable as the cause.
                    throw new RuntimeException(e);
                }
            }

            // ByteStringRecord with a byte array in field 2 and strings in fields 3, 4 and 5.
            case 13: {
                int end = SafeParcelReader.validateObjectHeader(source);
                byte[] bytes = null;
                String first = null;
                String second = null;
                String third = null;
                while (source.dataPosition() < end) {
                    int readHeader_inner = SafeParcelReader.readHeader(source);
                    switch (SafeParcelReader.getFieldId(readHeader_inner)) {
                        case 2:
                            bytes = SafeParcelReader.createByteArray(source, readHeader_inner);
                            break;
                        case 3:
                            first = SafeParcelReader.createString(source, readHeader_inner);
                            break;
                        case 4:
                            second = SafeParcelReader.createString(source, readHeader_inner);
                            break;
                        case 5:
                            third = SafeParcelReader.createString(source, readHeader_inner);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(source, readHeader_inner);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(source, end);
                // Argument order differs from field order here. The three strings go first, in the
                // order of ids 3, 4 and 5, and the bytes from field 2 go last. Reordering the
                // string fields on one side only would put values in the wrong slots.
                return new ByteStringRecord(first, second, third, bytes);
            }

            case 14: {
                String value = source.readString();
                try {
                    // Unlike cases 12, 15, 18 and 20, this branch replaces a null string with an
                    // empty string before parsing, so fromString never receives null here.
                    return ParsedIdentifier.fromString(value != null ? value : "");
                } catch (ParsedIdentifierException e) {
                    // Wrapped for the same reason as in case 12.
                    throw new RuntimeException(e);
                }
            }

            case 15: {
                String value = source.readString();
                try {
                    // Same plain-string pattern as case 12: a null read goes to fromString as it
                    // is.
                    return ParsedAlgorithm.fromString(value);
                } catch (ParsedAlgorithmException e) {
                    throw new RuntimeException(e);
                }
            }

            // StringPair with strings in fields 2 and 3. Either one is null when absent.
            case 16: {
                int end = SafeParcelReader.validateObjectHeader(source);
                String first = null;
                String second = null;
                while (source.dataPosition() < end) {
                    int readHeader_inner = SafeParcelReader.readHeader(source);
                    switch (SafeParcelReader.getFieldId(readHeader_inner)) {
                        case 2:
                            first = SafeParcelReader.createString(source, readHeader_inner);
                            break;
                        case 3:
                            second = SafeParcelReader.createString(source, readHeader_inner);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(source, readHeader_inner);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(source, end);
                return new StringPair(first, second);
            }

            // BooleanWrapper, one of the single-boolean-in-field-1 shapes listed under case 2.
            case 17: {
                int end = SafeParcelReader.validateObjectHeader(source);
                boolean value = false;
                while (source.dataPosition() < end) {
                    int readHeader_inner = SafeParcelReader.readHeader(source);
                    switch (SafeParcelReader.getFieldId(readHeader_inner)) {
                        case 1:
                            value = SafeParcelReader.readBoolean(source, readHeader_inner);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(source, readHeader_inner);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(source, end);
                return new BooleanWrapper(value);
            }

            case 18: {
                String value = source.readString();
                try {
                    // Plain-string parse, as in case 12. A null read reaches fromString unchanged.
                    return ParsedFormat.fromString(value);
                } catch (ParsedFormatException e) {
                    throw new RuntimeException(e);
                }
            }

            // ItemList holding a list in field 1. Case 21 builds the same element type, but here
            // the elements are read through ShortIntTriple.CREATOR.
            case 19: {
                int end = SafeParcelReader.validateObjectHeader(source);
                ArrayList<ShortIntTriple> items = null;
                while (source.dataPosition() < end) {
                    int readHeader_inner = SafeParcelReader.readHeader(source);
                    switch (SafeParcelReader.getFieldId(readHeader_inner)) {
                        case 1:
                            items = SafeParcelReader.createTypedList(source, readHeader_inner, ShortIntTriple.CREATOR);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(source, readHeader_inner);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(source, end);
                // items is null when field 1 is absent, and an empty list when a zero count was
                // stored.
                return new ItemList(items);
            }

            case 20: {
                String value = source.readString();
                try {
                    // Plain-string parse, as in case 12. Failures surface as RuntimeException with
                    // the parse exception as cause.
                    return ParsedKind.fromString(value);
                } catch (ParsedKindException e) {
                    throw new RuntimeException(e);
                }
            }

            // ShortIntTriple with an int in field 1 and two shorts in fields 2 and 3. Absent
            // fields default to 0.
            case 21: {
                int end = SafeParcelReader.validateObjectHeader(source);
                int intValue = 0;
                short firstShort = 0;
                short secondShort = 0;
                while (source.dataPosition() < end) {
                    int readHeader_inner = SafeParcelReader.readHeader(source);
                    switch (SafeParcelReader.getFieldId(readHeader_inner)) {
                        case 1:
                            intValue = SafeParcelReader.readInt(source, readHeader_inner);
                            break;
                        case 2:
                            // readShort reads the field's stored value and returns it as a short.
                            firstShort = SafeParcelReader.readShort(source, readHeader_inner);
                            break;
                        case 3:
                            secondShort = SafeParcelReader.readShort(source, readHeader_inner);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(source, readHeader_inner);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(source, end);
                return new ShortIntTriple(intValue, firstShort, secondShort);
            }

            // QuadRecord with four nested records in fields 1 to 4. Each is read through its
            // type's CREATOR and stays null when its field is absent.
            case 22: {
                int end = SafeParcelReader.validateObjectHeader(source);
                ItemList itemList = null;
                ByteBytePair byteBytePair = null;
                BooleanHolder booleanHolder = null;
                BytesBoolPair bytesBoolPair = null;
                while (source.dataPosition() < end) {
                    int readHeader_inner = SafeParcelReader.readHeader(source);
                    switch (SafeParcelReader.getFieldId(readHeader_inner)) {
                        case 1:
                            // ItemList is built by case 19 of this dispatcher, and each of its
                            // elements by case 21, so one QuadRecord can nest two levels deeper.
                            itemList = SafeParcelReader.createParcelable(source, readHeader_inner, ItemList.CREATOR);
                            break;
                        case 2:
                            byteBytePair = SafeParcelReader.createParcelable(source, readHeader_inner, ByteBytePair.CREATOR);
                            break;
                        case 3:
                            booleanHolder = SafeParcelReader.createParcelable(source, readHeader_inner, BooleanHolder.CREATOR);
                            break;
                        case 4:
                            bytesBoolPair = SafeParcelReader.createParcelable(source, readHeader_inner, BytesBoolPair.CREATOR);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(source, readHeader_inner);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(source, end);
                return new QuadRecord(itemList, byteBytePair, booleanHolder, bytesBoolPair);
            }

            // MultiRecord with ten nested records under ids 2 to 11. Seven of their types are the
            // small records built by cases 0 to 5 and 17. ChannelRecord, BooleanRecord and
            // FlagRecord are read only through their own creators.
            case 23: {
                int end = SafeParcelReader.validateObjectHeader(source);
                ChannelRecord channelRecord = null;
                BooleanRecord booleanRecord = null;
                BooleanWrapper booleanWrapper = null;
                BooleanValue booleanValue = null;
                LongValue longValue = null;
                BooleanOption booleanOption = null;
                FlagRecord flagRecord = null;
                StringValue stringValue = null;
                BooleanSetting booleanSetting = null;
                ByteArrayArray byteArrayArray = null;
                while (source.dataPosition() < end) {
                    int readHeader_inner = SafeParcelReader.readHeader(source);
                    switch (SafeParcelReader.getFieldId(readHeader_inner)) {
                        case 2:
                            channelRecord = SafeParcelReader.createParcelable(source, readHeader_inner, ChannelRecord.CREATOR);
                            break;
                        case 3:
                            booleanRecord = SafeParcelReader.createParcelable(source, readHeader_inner, BooleanRecord.CREATOR);
                            break;
                        case 4:
                            booleanWrapper = SafeParcelReader.createParcelable(source, readHeader_inner, BooleanWrapper.CREATOR);
                            break;
                        case 5:
                            booleanValue = SafeParcelReader.createParcelable(source, readHeader_inner, BooleanValue.CREATOR);
                            break;
                        case 6:
                            longValue = SafeParcelReader.createParcelable(source, readHeader_inner, LongValue.CREATOR);
                            break;
                        case 7:
                            booleanOption = SafeParcelReader.createParcelable(source, readHeader_inner, BooleanOption.CREATOR);
                            break;
                        case 8:
                            flagRecord = SafeParcelReader.createParcelable(source, readHeader_inner, FlagRecord.CREATOR);
                            break;
                        case 9:
                            stringValue = SafeParcelReader.createParcelable(source, readHeader_inner, StringValue.CREATOR);
                            break;
                        case 10:
                            booleanSetting = SafeParcelReader.createParcelable(source, readHeader_inner, BooleanSetting.CREATOR);
                            break;
                        case 11:
                            byteArrayArray = SafeParcelReader.createParcelable(source, readHeader_inner, ByteArrayArray.CREATOR);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(source, readHeader_inner);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(source, end);
                // Arguments follow field ids 2 to 11 in order.
                return new MultiRecord(channelRecord, booleanRecord, booleanWrapper, booleanValue, longValue, booleanOption, flagRecord, stringValue, booleanSetting, byteArrayArray);
            }

            // BooleanHolder, another single boolean in field 1, read exactly as in case 0.
            case 24: {
                int end = SafeParcelReader.validateObjectHeader(source);
                boolean value = false;
                while (source.dataPosition() < end) {
                    int readHeader_inner = SafeParcelReader.readHeader(source);
                    switch (SafeParcelReader.getFieldId(readHeader_inner)) {
                        case 1:
                            value = SafeParcelReader.readBoolean(source, readHeader_inner);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(source, readHeader_inner);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(source, end);
                return new BooleanHolder(value);
            }

            // ByteBytePair with byte arrays in fields 1 and 2, passed in that order. Either one is
            // null when absent.
            case 25: {
                int end = SafeParcelReader.validateObjectHeader(source);
                byte[] firstBytes = null;
                byte[] secondBytes = null;
                while (source.dataPosition() < end) {
                    int readHeader_inner = SafeParcelReader.readHeader(source);
                    switch (SafeParcelReader.getFieldId(readHeader_inner)) {
                        case 1:
                            firstBytes = SafeParcelReader.createByteArray(source, readHeader_inner);
                            break;
                        case 2:
                            secondBytes = SafeParcelReader.createByteArray(source, readHeader_inner);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(source, readHeader_inner);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(source, end);
                return new ByteBytePair(firstBytes, secondBytes);
            }

            // BytesBoolPair, where field 1 holds the boolean and field 2 the bytes.
            case 26: {
                int end = SafeParcelReader.validateObjectHeader(source);
                byte[] bytes = null;
                boolean flag = false;
                while (source.dataPosition() < end) {
                    int readHeader_inner = SafeParcelReader.readHeader(source);
                    switch (SafeParcelReader.getFieldId(readHeader_inner)) {
                        case 1:
                            flag = SafeParcelReader.readBoolean(source, readHeader_inner);
                            break;
                        case 2:
                            bytes = SafeParcelReader.createByteArray(source, readHeader_inner);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(source, readHeader_inner);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(source, end);
                // The constructor takes the bytes first and the flag second, which is the reverse
                // of the field ids.
                return new BytesBoolPair(bytes, flag);
            }

            // FiveBytes with five byte arrays in fields 2 to 6, passed in field order. Any absent
            // one stays null.
            case 27: {
                int end = SafeParcelReader.validateObjectHeader(source);
                byte[] firstBytes = null;
                byte[] secondBytes = null;
                byte[] thirdBytes = null;
                byte[] fourthBytes = null;
                byte[] fifthBytes = null;
                while (source.dataPosition() < end) {
                    int readHeader_inner = SafeParcelReader.readHeader(source);
                    switch (SafeParcelReader.getFieldId(readHeader_inner)) {
                        case 2:
                            firstBytes = SafeParcelReader.createByteArray(source, readHeader_inner);
                            break;
                        case 3:
                            secondBytes = SafeParcelReader.createByteArray(source, readHeader_inner);
                            break;
                        case 4:
                            thirdBytes = SafeParcelReader.createByteArray(source, readHeader_inner);
                            break;
                        case 5:
                            fourthBytes = SafeParcelReader.createByteArray(source, readHeader_inner);
                            break;
                        case 6:
                            fifthBytes = SafeParcelReader.createByteArray(source, readHeader_inner);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(source, readHeader_inner);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(source, end);
                return new FiveBytes(firstBytes, secondBytes, thirdBytes, fourthBytes, fifthBytes);
            }

            // ByteArrayQuad with three byte arrays in fields 2 to 4 and a string array in field 5.
            case 28: {
                int end = SafeParcelReader.validateObjectHeader(source);
                byte[] firstBytes = null;
                byte[] secondBytes = null;
                byte[] thirdBytes = null;
                String[] strings = null;
                while (source.dataPosition() < end) {
                    int readHeader_inner = SafeParcelReader.readHeader(source);
                    switch (SafeParcelReader.getFieldId(readHeader_inner)) {
                        case 2:
                            firstBytes = SafeParcelReader.createByteArray(source, readHeader_inner);
                            break;
                        case 3:
                            secondBytes = SafeParcelReader.createByteArray(source, readHeader_inner);
                            break;
                        case 4:
                            thirdBytes = SafeParcelReader.createByteArray(source, readHeader_inner);
                            break;
                        case 5:
                            // createStringArray reads the whole array from this one field. strings
                            // stays null when field 5 is absent.
                            strings = SafeParcelReader.createStringArray(source, readHeader_inner);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(source, readHeader_inner);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(source, end);
                return new ByteArrayQuad(firstBytes, secondBytes, thirdBytes, strings);
            }

            // Reached for creatorType 29 and above and for every negative value. A creator built
            // with an unknown number therefore reads an IntStringRecord, or fails inside the
            // safe-parcel checks if the bytes have another shape.
            default: {
                int end = SafeParcelReader.validateObjectHeader(source);
                int firstInt = 0;
                String clientDataJson = null;
                int secondInt = 0;
                while (source.dataPosition() < end) {
                    int readHeader_inner = SafeParcelReader.readHeader(source);
                    switch (SafeParcelReader.getFieldId(readHeader_inner)) {
                        case 2:
                            // Ints sit in fields 2 and 4 around the string in field 3. An absent
                            // int stays 0, and an absent string stays null.
                            firstInt = SafeParcelReader.readInt(source, readHeader_inner);
                            break;
                        case 3:
                            clientDataJson = SafeParcelReader.createString(source, readHeader_inner);
                            break;
                        case 4:
                            secondInt = SafeParcelReader.readInt(source, readHeader_inner);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(source, readHeader_inner);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(source, end);
                // Arguments are in field order 2, 3, 4.
                return new IntStringRecord(firstInt, clientDataJson, secondInt);
            }
        }
    }

    /**
     * Allocates an array whose element class matches what createFromParcel returns for the same
     * creatorType; every slot starts as null. For the plain-string cases, the element class is the
     * one whose fromString is called. The two switches must stay in step, or unparcelled arrays
     * would get the wrong component type. A negative size throws NegativeArraySizeException, and
     * zero gives an empty array.
     */
    @Override
    public final Object[] newArray(int size) {
        switch (creatorType) {
            case 0: return new BooleanValue[size];
            case 1: return new LongValue[size];
            case 2: return new BooleanOption[size];
            case 3: return new BooleanSetting[size];
            case 4: return new StringValue[size];
            case 5: return new ByteArrayArray[size];
            case 6: return new CompositeRecord[size];
            case 7: return new ComplexPayload[size];
            case 8: return new TransportBundle[size];
            case 9: return new StringIntPair[size];
            case 10: return new DoubleRecord[size];
            case 11: return new TripleString[size];
            case 12: return new ParsedEnumValue[size];
            case 13: return new ByteStringRecord[size];
            case 14: return new ParsedIdentifier[size];
            case 15: return new ParsedAlgorithm[size];
            case 16: return new StringPair[size];
            case 17: return new BooleanWrapper[size];
            case 18: return new ParsedFormat[size];
            case 19: return new ItemList[size];
            case 20: return new ParsedKind[size];
            case 21: return new ShortIntTriple[size];
            case 22: return new QuadRecord[size];
            case 23: return new MultiRecord[size];
            case 24: return new BooleanHolder[size];
            case 25: return new ByteBytePair[size];
            case 26: return new BytesBoolPair[size];
            case 27: return new FiveBytes[size];
            case 28: return new ByteArrayQuad[size];
            // Mirrors the default branch of createFromParcel, so every creatorType outside 0 to 28
            // allocates IntStringRecord arrays.
            default: return new IntStringRecord[size];
        }
    }
}
