package veldevan;

public final class VeldeVan {
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite extensionRegistry) {
  }
  /**
   * Protobuf enum {@code trip_state}
   */
  public enum trip_state
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>trip_state_unchanged = 0;</code>
     */
    trip_state_unchanged(0),
    /**
     * <code>trip_state_available = 1;</code>
     */
    trip_state_available(1),
    /**
     * <code>trip_state_booked = 2;</code>
     */
    trip_state_booked(2),
    /**
     * <code>trip_state_in_trip = 3;</code>
     */
    trip_state_in_trip(3),
    /**
     * <code>trip_state_in_pause = 4;</code>
     */
    trip_state_in_pause(4),
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>trip_state_unchanged = 0;</code>
     */
    public static final int trip_state_unchanged_VALUE = 0;
    /**
     * <code>trip_state_available = 1;</code>
     */
    public static final int trip_state_available_VALUE = 1;
    /**
     * <code>trip_state_booked = 2;</code>
     */
    public static final int trip_state_booked_VALUE = 2;
    /**
     * <code>trip_state_in_trip = 3;</code>
     */
    public static final int trip_state_in_trip_VALUE = 3;
    /**
     * <code>trip_state_in_pause = 4;</code>
     */
    public static final int trip_state_in_pause_VALUE = 4;


    public final int getNumber() {
      if (this == UNRECOGNIZED) {
        throw new java.lang.IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static trip_state valueOf(int value) {
      return forNumber(value);
    }

    public static trip_state forNumber(int value) {
      switch (value) {
        case 0: return trip_state_unchanged;
        case 1: return trip_state_available;
        case 2: return trip_state_booked;
        case 3: return trip_state_in_trip;
        case 4: return trip_state_in_pause;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<trip_state>
        internalGetValueMap() {
      return valueMap;
    }
    public static final com.google.protobuf.Internal.EnumLiteMap<
        trip_state> valueMap = new com.google.protobuf.Internal.EnumLiteMap<trip_state>() {
          public trip_state findValueByNumber(int number) {
            return trip_state.forNumber(number);
          }
        };

    public static com.google.protobuf.Internal.EnumVerifier 
        internalGetVerifier() {
      return TripStateVerifier.INSTANCE;
    }

    public static final class TripStateVerifier implements 
         com.google.protobuf.Internal.EnumVerifier { 
            public static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new TripStateVerifier();
            @java.lang.Override
            public boolean isInRange(int number) {
              return trip_state.forNumber(number) != null;
            }
          };

    public final int value;

    private trip_state(int value) {
      this.value = value;
    }
  }

  /**
   * Protobuf enum {@code lock_state}
   */
  public enum lock_state
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>lock_state_unchanged = 0;</code>
     */
    lock_state_unchanged(0),
    /**
     * <code>lock_state_locked = 1;</code>
     */
    lock_state_locked(1),
    /**
     * <code>lock_state_unlocked = 2;</code>
     */
    lock_state_unlocked(2),
    /**
     * <code>lock_state_soft_unlocked = 3;</code>
     */
    lock_state_soft_unlocked(3),
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>lock_state_unchanged = 0;</code>
     */
    public static final int lock_state_unchanged_VALUE = 0;
    /**
     * <code>lock_state_locked = 1;</code>
     */
    public static final int lock_state_locked_VALUE = 1;
    /**
     * <code>lock_state_unlocked = 2;</code>
     */
    public static final int lock_state_unlocked_VALUE = 2;
    /**
     * <code>lock_state_soft_unlocked = 3;</code>
     */
    public static final int lock_state_soft_unlocked_VALUE = 3;


    public final int getNumber() {
      if (this == UNRECOGNIZED) {
        throw new java.lang.IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static lock_state valueOf(int value) {
      return forNumber(value);
    }

    public static lock_state forNumber(int value) {
      switch (value) {
        case 0: return lock_state_unchanged;
        case 1: return lock_state_locked;
        case 2: return lock_state_unlocked;
        case 3: return lock_state_soft_unlocked;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<lock_state>
        internalGetValueMap() {
      return valueMap;
    }
    public static final com.google.protobuf.Internal.EnumLiteMap<
        lock_state> valueMap = new com.google.protobuf.Internal.EnumLiteMap<lock_state>() {
          public lock_state findValueByNumber(int number) {
            return lock_state.forNumber(number);
          }
        };

    public static com.google.protobuf.Internal.EnumVerifier 
        internalGetVerifier() {
      return LockStateVerifier.INSTANCE;
    }

    public static final class LockStateVerifier implements 
         com.google.protobuf.Internal.EnumVerifier { 
            public static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new LockStateVerifier();
            @java.lang.Override
            public boolean isInRange(int number) {
              return lock_state.forNumber(number) != null;
            }
          };

    public final int value;

    private lock_state(int value) {
      this.value = value;
    }
  }

  /**
   * Protobuf enum {@code maintenance_state}
   */
  public enum maintenance_state
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>maintenance_state_unchanged = 0;</code>
     */
    maintenance_state_unchanged(0),
    /**
     * <code>maintenance_state_in_order = 1;</code>
     */
    maintenance_state_in_order(1),
    /**
     * <code>maintenance_state_maintenance_required = 2;</code>
     */
    maintenance_state_maintenance_required(2),
    /**
     * <code>maintenance_state_in_truck = 3;</code>
     */
    maintenance_state_in_truck(3),
    /**
     * <code>maintenance_state_in_warehouse = 4;</code>
     */
    maintenance_state_in_warehouse(4),
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>maintenance_state_unchanged = 0;</code>
     */
    public static final int maintenance_state_unchanged_VALUE = 0;
    /**
     * <code>maintenance_state_in_order = 1;</code>
     */
    public static final int maintenance_state_in_order_VALUE = 1;
    /**
     * <code>maintenance_state_maintenance_required = 2;</code>
     */
    public static final int maintenance_state_maintenance_required_VALUE = 2;
    /**
     * <code>maintenance_state_in_truck = 3;</code>
     */
    public static final int maintenance_state_in_truck_VALUE = 3;
    /**
     * <code>maintenance_state_in_warehouse = 4;</code>
     */
    public static final int maintenance_state_in_warehouse_VALUE = 4;


    public final int getNumber() {
      if (this == UNRECOGNIZED) {
        throw new java.lang.IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static maintenance_state valueOf(int value) {
      return forNumber(value);
    }

    public static maintenance_state forNumber(int value) {
      switch (value) {
        case 0: return maintenance_state_unchanged;
        case 1: return maintenance_state_in_order;
        case 2: return maintenance_state_maintenance_required;
        case 3: return maintenance_state_in_truck;
        case 4: return maintenance_state_in_warehouse;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<maintenance_state>
        internalGetValueMap() {
      return valueMap;
    }
    public static final com.google.protobuf.Internal.EnumLiteMap<
        maintenance_state> valueMap = new com.google.protobuf.Internal.EnumLiteMap<maintenance_state>() {
          public maintenance_state findValueByNumber(int number) {
            return maintenance_state.forNumber(number);
          }
        };

    public static com.google.protobuf.Internal.EnumVerifier 
        internalGetVerifier() {
      return MaintenanceStateVerifier.INSTANCE;
    }

    public static final class MaintenanceStateVerifier implements 
         com.google.protobuf.Internal.EnumVerifier { 
            public static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new MaintenanceStateVerifier();
            @java.lang.Override
            public boolean isInRange(int number) {
              return maintenance_state.forNumber(number) != null;
            }
          };

    public final int value;

    private maintenance_state(int value) {
      this.value = value;
    }
  }

  /**
   * Protobuf enum {@code bike_state_source}
   */
  public enum bike_state_source
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>SOURCE_UNKNOWN = 0;</code>
     */
    SOURCE_UNKNOWN(0),
    /**
     * <code>SOURCE_BLE = 1;</code>
     */
    SOURCE_BLE(1),
    /**
     * <code>SOURCE_LWM2M = 2;</code>
     */
    SOURCE_LWM2M(2),
    /**
     * <code>SOURCE_AUTOLOCK_TIMEOUT = 3;</code>
     */
    SOURCE_AUTOLOCK_TIMEOUT(3),
    /**
     * <code>SOURCE_AUTOLOCK_STACK = 4;</code>
     */
    SOURCE_AUTOLOCK_STACK(4),
    /**
     * <code>SOURCE_RFID = 5;</code>
     */
    SOURCE_RFID(5),
    /**
     * <code>SOURCE_AUTOLOCK_STACK_MAINTENANCE = 6;</code>
     */
    SOURCE_AUTOLOCK_STACK_MAINTENANCE(6),
    /**
     * <code>SOURCE_PAUSE_INACTIVITY = 7;</code>
     */
    SOURCE_PAUSE_INACTIVITY(7),
    /**
     * <code>SOURCE_AUTOLOCK_STACK_FALLBACK = 8;</code>
     */
    SOURCE_AUTOLOCK_STACK_FALLBACK(8),
    /**
     * <code>SOURCE_AUTOLOCK_DOCKED = 9;</code>
     */
    SOURCE_AUTOLOCK_DOCKED(9),
    /**
     * <code>SOURCE_HEAVY_LOCK_FAILURE = 10;</code>
     */
    SOURCE_HEAVY_LOCK_FAILURE(10),
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>SOURCE_UNKNOWN = 0;</code>
     */
    public static final int SOURCE_UNKNOWN_VALUE = 0;
    /**
     * <code>SOURCE_BLE = 1;</code>
     */
    public static final int SOURCE_BLE_VALUE = 1;
    /**
     * <code>SOURCE_LWM2M = 2;</code>
     */
    public static final int SOURCE_LWM2M_VALUE = 2;
    /**
     * <code>SOURCE_AUTOLOCK_TIMEOUT = 3;</code>
     */
    public static final int SOURCE_AUTOLOCK_TIMEOUT_VALUE = 3;
    /**
     * <code>SOURCE_AUTOLOCK_STACK = 4;</code>
     */
    public static final int SOURCE_AUTOLOCK_STACK_VALUE = 4;
    /**
     * <code>SOURCE_RFID = 5;</code>
     */
    public static final int SOURCE_RFID_VALUE = 5;
    /**
     * <code>SOURCE_AUTOLOCK_STACK_MAINTENANCE = 6;</code>
     */
    public static final int SOURCE_AUTOLOCK_STACK_MAINTENANCE_VALUE = 6;
    /**
     * <code>SOURCE_PAUSE_INACTIVITY = 7;</code>
     */
    public static final int SOURCE_PAUSE_INACTIVITY_VALUE = 7;
    /**
     * <code>SOURCE_AUTOLOCK_STACK_FALLBACK = 8;</code>
     */
    public static final int SOURCE_AUTOLOCK_STACK_FALLBACK_VALUE = 8;
    /**
     * <code>SOURCE_AUTOLOCK_DOCKED = 9;</code>
     */
    public static final int SOURCE_AUTOLOCK_DOCKED_VALUE = 9;
    /**
     * <code>SOURCE_HEAVY_LOCK_FAILURE = 10;</code>
     */
    public static final int SOURCE_HEAVY_LOCK_FAILURE_VALUE = 10;


    public final int getNumber() {
      if (this == UNRECOGNIZED) {
        throw new java.lang.IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static bike_state_source valueOf(int value) {
      return forNumber(value);
    }

    public static bike_state_source forNumber(int value) {
      switch (value) {
        case 0: return SOURCE_UNKNOWN;
        case 1: return SOURCE_BLE;
        case 2: return SOURCE_LWM2M;
        case 3: return SOURCE_AUTOLOCK_TIMEOUT;
        case 4: return SOURCE_AUTOLOCK_STACK;
        case 5: return SOURCE_RFID;
        case 6: return SOURCE_AUTOLOCK_STACK_MAINTENANCE;
        case 7: return SOURCE_PAUSE_INACTIVITY;
        case 8: return SOURCE_AUTOLOCK_STACK_FALLBACK;
        case 9: return SOURCE_AUTOLOCK_DOCKED;
        case 10: return SOURCE_HEAVY_LOCK_FAILURE;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<bike_state_source>
        internalGetValueMap() {
      return valueMap;
    }
    public static final com.google.protobuf.Internal.EnumLiteMap<
        bike_state_source> valueMap = new com.google.protobuf.Internal.EnumLiteMap<bike_state_source>() {
          public bike_state_source findValueByNumber(int number) {
            return bike_state_source.forNumber(number);
          }
        };

    public static com.google.protobuf.Internal.EnumVerifier 
        internalGetVerifier() {
      return VeldeVanSourceVerifier.INSTANCE;
    }

    public static final class VeldeVanSourceVerifier implements 
         com.google.protobuf.Internal.EnumVerifier { 
            public static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new VeldeVanSourceVerifier();
            @java.lang.Override
            public boolean isInRange(int number) {
              return bike_state_source.forNumber(number) != null;
            }
          };

    public final int value;

    private bike_state_source(int value) {
      this.value = value;
    }
  }

  /**
   * Protobuf enum {@code bike_state_error}
   */
  public enum bike_state_error
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>NO_ERROR = 0;</code>
     */
    NO_ERROR(0),
    /**
     * <code>ERROR_MODE_FAIL_SAFE = 1;</code>
     */
    ERROR_MODE_FAIL_SAFE(1),
    /**
     * <code>ERROR_TO_FAST_TO_LOCK = 2;</code>
     */
    ERROR_TO_FAST_TO_LOCK(2),
    /**
     * <code>ERROR_NO_TIMEOUT_OUTSIDE_OF_TRIP = 3;</code>
     */
    ERROR_NO_TIMEOUT_OUTSIDE_OF_TRIP(3),
    /**
     * <code>ERROR_LOCK_BUSY = 4;</code>
     */
    ERROR_LOCK_BUSY(4),
    /**
     * <code>ERROR_SENT_AT_TIMESTAMP_TOO_OLD = 5;</code>
     */
    ERROR_SENT_AT_TIMESTAMP_TOO_OLD(5),
    /**
     * <code>ERROR_STACKED_LEFT = 6;</code>
     */
    ERROR_STACKED_LEFT(6),
    /**
     * <code>ERROR_LOCK_IN_TRIP = 7;</code>
     */
    ERROR_LOCK_IN_TRIP(7),
    /**
     * <code>ERROR_FORBIDDEN_STATE = 8;</code>
     */
    ERROR_FORBIDDEN_STATE(8),
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>NO_ERROR = 0;</code>
     */
    public static final int NO_ERROR_VALUE = 0;
    /**
     * <code>ERROR_MODE_FAIL_SAFE = 1;</code>
     */
    public static final int ERROR_MODE_FAIL_SAFE_VALUE = 1;
    /**
     * <code>ERROR_TO_FAST_TO_LOCK = 2;</code>
     */
    public static final int ERROR_TO_FAST_TO_LOCK_VALUE = 2;
    /**
     * <code>ERROR_NO_TIMEOUT_OUTSIDE_OF_TRIP = 3;</code>
     */
    public static final int ERROR_NO_TIMEOUT_OUTSIDE_OF_TRIP_VALUE = 3;
    /**
     * <code>ERROR_LOCK_BUSY = 4;</code>
     */
    public static final int ERROR_LOCK_BUSY_VALUE = 4;
    /**
     * <code>ERROR_SENT_AT_TIMESTAMP_TOO_OLD = 5;</code>
     */
    public static final int ERROR_SENT_AT_TIMESTAMP_TOO_OLD_VALUE = 5;
    /**
     * <code>ERROR_STACKED_LEFT = 6;</code>
     */
    public static final int ERROR_STACKED_LEFT_VALUE = 6;
    /**
     * <code>ERROR_LOCK_IN_TRIP = 7;</code>
     */
    public static final int ERROR_LOCK_IN_TRIP_VALUE = 7;
    /**
     * <code>ERROR_FORBIDDEN_STATE = 8;</code>
     */
    public static final int ERROR_FORBIDDEN_STATE_VALUE = 8;


    public final int getNumber() {
      if (this == UNRECOGNIZED) {
        throw new java.lang.IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static bike_state_error valueOf(int value) {
      return forNumber(value);
    }

    public static bike_state_error forNumber(int value) {
      switch (value) {
        case 0: return NO_ERROR;
        case 1: return ERROR_MODE_FAIL_SAFE;
        case 2: return ERROR_TO_FAST_TO_LOCK;
        case 3: return ERROR_NO_TIMEOUT_OUTSIDE_OF_TRIP;
        case 4: return ERROR_LOCK_BUSY;
        case 5: return ERROR_SENT_AT_TIMESTAMP_TOO_OLD;
        case 6: return ERROR_STACKED_LEFT;
        case 7: return ERROR_LOCK_IN_TRIP;
        case 8: return ERROR_FORBIDDEN_STATE;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<bike_state_error>
        internalGetValueMap() {
      return valueMap;
    }
    public static final com.google.protobuf.Internal.EnumLiteMap<
        bike_state_error> valueMap = new com.google.protobuf.Internal.EnumLiteMap<bike_state_error>() {
          public bike_state_error findValueByNumber(int number) {
            return bike_state_error.forNumber(number);
          }
        };

    public static com.google.protobuf.Internal.EnumVerifier 
        internalGetVerifier() {
      return VeldeVanErrorVerifier.INSTANCE;
    }

    public static final class VeldeVanErrorVerifier implements 
         com.google.protobuf.Internal.EnumVerifier { 
            public static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new VeldeVanErrorVerifier();
            @java.lang.Override
            public boolean isInRange(int number) {
              return bike_state_error.forNumber(number) != null;
            }
          };

    public final int value;

    private bike_state_error(int value) {
      this.value = value;
    }
  }

  public interface bike_stateOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>trip_state trip_state = 1;</code>
     * @return The tripState.
     */
    trip_state getTripState();

    /**
     * <code>trip_state trip_state = 1;</code>
     * @return The enum numeric value on the wire for tripState.
     */
    int getTripStateValue();

    /**
     * <code>lock_state lock_state = 2;</code>
     * @return The lockState.
     */
    lock_state getLockState();

    /**
     * <code>lock_state lock_state = 2;</code>
     * @return The enum numeric value on the wire for lockState.
     */
    int getLockStateValue();

    /**
     * <code>maintenance_state maintenance_state = 3;</code>
     * @return The maintenanceState.
     */
    maintenance_state getMaintenanceState();

    /**
     * <code>maintenance_state maintenance_state = 3;</code>
     * @return The enum numeric value on the wire for maintenanceState.
     */
    int getMaintenanceStateValue();
  }
  /**
   * Protobuf type {@code bike_state}
   */
  public  static final class bike_state extends
      com.google.protobuf.GeneratedMessageLite<
          bike_state, bike_state.Builder> implements
      bike_stateOrBuilder {
    public static final int TRIP_STATE_FIELD_NUMBER = 1;
    private int tripState_;
    /**
     * <code>trip_state trip_state = 1;</code>
     * @return The enum numeric value on the wire for tripState.
     */
    @java.lang.Override
    public int getTripStateValue() {
      return tripState_;
    }
    /**
     * <code>trip_state trip_state = 1;</code>
     * @return The tripState.
     */
    @java.lang.Override
    public trip_state getTripState() {
      trip_state result = trip_state.forNumber(tripState_);
      return result == null ? trip_state.UNRECOGNIZED : result;
    }
    /**
     * <code>trip_state trip_state = 1;</code>
     * @param value The enum numeric value on the wire for tripState to set.
     */
    public final void setTripStateValue(int value) {
        tripState_ = value;
    }
    /**
     * <code>trip_state trip_state = 1;</code>
     * @param value The tripState to set.
     */
    public final void setTripState(trip_state value) {
      tripState_ = value.getNumber();

    }
    /**
     * <code>trip_state trip_state = 1;</code>
     */
    public final void clearTripState() {
      tripState_ = 0;
    }

    public static final int LOCK_STATE_FIELD_NUMBER = 2;
    private int lockState_;
    /**
     * <code>lock_state lock_state = 2;</code>
     * @return The enum numeric value on the wire for lockState.
     */
    @java.lang.Override
    public int getLockStateValue() {
      return lockState_;
    }
    /**
     * <code>lock_state lock_state = 2;</code>
     * @return The lockState.
     */
    @java.lang.Override
    public lock_state getLockState() {
      lock_state result = lock_state.forNumber(lockState_);
      return result == null ? lock_state.UNRECOGNIZED : result;
    }
    /**
     * <code>lock_state lock_state = 2;</code>
     * @param value The enum numeric value on the wire for lockState to set.
     */
    public final void setLockStateValue(int value) {
        lockState_ = value;
    }
    /**
     * <code>lock_state lock_state = 2;</code>
     * @param value The lockState to set.
     */
    public final void setLockState(lock_state value) {
      lockState_ = value.getNumber();

    }
    /**
     * <code>lock_state lock_state = 2;</code>
     */
    public final void clearLockState() {
      lockState_ = 0;
    }

    public static final int MAINTENANCE_STATE_FIELD_NUMBER = 3;
    private int maintenanceState_;
    /**
     * <code>maintenance_state maintenance_state = 3;</code>
     * @return The enum numeric value on the wire for maintenanceState.
     */
    @java.lang.Override
    public int getMaintenanceStateValue() {
      return maintenanceState_;
    }
    /**
     * <code>maintenance_state maintenance_state = 3;</code>
     * @return The maintenanceState.
     */
    @java.lang.Override
    public maintenance_state getMaintenanceState() {
      maintenance_state result = maintenance_state.forNumber(maintenanceState_);
      return result == null ? maintenance_state.UNRECOGNIZED : result;
    }
    /**
     * <code>maintenance_state maintenance_state = 3;</code>
     * @param value The enum numeric value on the wire for maintenanceState to set.
     */
    public final void setMaintenanceStateValue(int value) {
        maintenanceState_ = value;
    }
    /**
     * <code>maintenance_state maintenance_state = 3;</code>
     * @param value The maintenanceState to set.
     */
    public final void setMaintenanceState(maintenance_state value) {
      maintenanceState_ = value.getNumber();

    }
    /**
     * <code>maintenance_state maintenance_state = 3;</code>
     */
    public final void clearMaintenanceState() {
      maintenanceState_ = 0;
    }

    public static bike_state parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static bike_state parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static bike_state parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static bike_state parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static bike_state parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static bike_state parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static bike_state parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static bike_state parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static bike_state parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static bike_state parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static bike_state parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static bike_state parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(bike_state prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code bike_state}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          bike_state, Builder> implements
        bike_stateOrBuilder {
      public Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>trip_state trip_state = 1;</code>
       * @return The enum numeric value on the wire for tripState.
       */
      @java.lang.Override
      public int getTripStateValue() {
        return instance.getTripStateValue();
      }
      /**
       * <code>trip_state trip_state = 1;</code>
       * @param value The enum numeric value on the wire for tripState to set.
       * @return This builder for chaining.
       */
      public Builder setTripStateValue(int value) {
        copyOnWrite();
        instance.setTripStateValue(value);
        return this;
      }
      /**
       * <code>trip_state trip_state = 1;</code>
       * @return The tripState.
       */
      @java.lang.Override
      public trip_state getTripState() {
        return instance.getTripState();
      }
      /**
       * <code>trip_state trip_state = 1;</code>
       * @param value The tripState to set.
       * @return This builder for chaining.
       */
      public Builder setTripState(trip_state value) {
        copyOnWrite();
        instance.setTripState(value);
        return this;
      }
      /**
       * <code>trip_state trip_state = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearTripState() {
        copyOnWrite();
        instance.clearTripState();
        return this;
      }

      /**
       * <code>lock_state lock_state = 2;</code>
       * @return The enum numeric value on the wire for lockState.
       */
      @java.lang.Override
      public int getLockStateValue() {
        return instance.getLockStateValue();
      }
      /**
       * <code>lock_state lock_state = 2;</code>
       * @param value The enum numeric value on the wire for lockState to set.
       * @return This builder for chaining.
       */
      public Builder setLockStateValue(int value) {
        copyOnWrite();
        instance.setLockStateValue(value);
        return this;
      }
      /**
       * <code>lock_state lock_state = 2;</code>
       * @return The lockState.
       */
      @java.lang.Override
      public lock_state getLockState() {
        return instance.getLockState();
      }
      /**
       * <code>lock_state lock_state = 2;</code>
       * @param value The lockState to set.
       * @return This builder for chaining.
       */
      public Builder setLockState(lock_state value) {
        copyOnWrite();
        instance.setLockState(value);
        return this;
      }
      /**
       * <code>lock_state lock_state = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearLockState() {
        copyOnWrite();
        instance.clearLockState();
        return this;
      }

      /**
       * <code>maintenance_state maintenance_state = 3;</code>
       * @return The enum numeric value on the wire for maintenanceState.
       */
      @java.lang.Override
      public int getMaintenanceStateValue() {
        return instance.getMaintenanceStateValue();
      }
      /**
       * <code>maintenance_state maintenance_state = 3;</code>
       * @param value The enum numeric value on the wire for maintenanceState to set.
       * @return This builder for chaining.
       */
      public Builder setMaintenanceStateValue(int value) {
        copyOnWrite();
        instance.setMaintenanceStateValue(value);
        return this;
      }
      /**
       * <code>maintenance_state maintenance_state = 3;</code>
       * @return The maintenanceState.
       */
      @java.lang.Override
      public maintenance_state getMaintenanceState() {
        return instance.getMaintenanceState();
      }
      /**
       * <code>maintenance_state maintenance_state = 3;</code>
       * @param value The maintenanceState to set.
       * @return This builder for chaining.
       */
      public Builder setMaintenanceState(maintenance_state value) {
        copyOnWrite();
        instance.setMaintenanceState(value);
        return this;
      }
      /**
       * <code>maintenance_state maintenance_state = 3;</code>
       * @return This builder for chaining.
       */
      public Builder clearMaintenanceState() {
        copyOnWrite();
        instance.clearMaintenanceState();
        return this;
      }
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    public final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new bike_state();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "tripState_",
              "lockState_",
              "maintenanceState_",
            };
            java.lang.String info =
                "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\f\u0002\f" +
                "\u0003\f";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<bike_state> parser = PARSER;
          if (parser == null) {
            synchronized (bike_state.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<bike_state>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
      }
      throw new UnsupportedOperationException();
    }


    private static final bike_state DEFAULT_INSTANCE;
    static {
      bike_state defaultInstance = new bike_state();
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        bike_state.class, defaultInstance);
    }

    public static bike_state getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<bike_state> PARSER;

    public static com.google.protobuf.Parser<bike_state> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface trip_timestampsOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>uint32 last_start = 1;</code>
     * @return The lastStart.
     */
    int getLastStart();

    /**
     * <code>uint32 last_end = 2;</code>
     * @return The lastEnd.
     */
    int getLastEnd();
  }
  /**
   * Protobuf type {@code trip_timestamps}
   */
  public  static final class trip_timestamps extends
      com.google.protobuf.GeneratedMessageLite<
          trip_timestamps, trip_timestamps.Builder> implements
      trip_timestampsOrBuilder {
    public static final int LAST_START_FIELD_NUMBER = 1;
    private int lastStart_;
    /**
     * <code>uint32 last_start = 1;</code>
     * @return The lastStart.
     */
    @java.lang.Override
    public int getLastStart() {
      return lastStart_;
    }
    /**
     * <code>uint32 last_start = 1;</code>
     * @param value The lastStart to set.
     */
    public final void setLastStart(int value) {

      lastStart_ = value;
    }
    /**
     * <code>uint32 last_start = 1;</code>
     */
    public final void clearLastStart() {

      lastStart_ = 0;
    }

    public static final int LAST_END_FIELD_NUMBER = 2;
    private int lastEnd_;
    /**
     * <code>uint32 last_end = 2;</code>
     * @return The lastEnd.
     */
    @java.lang.Override
    public int getLastEnd() {
      return lastEnd_;
    }
    /**
     * <code>uint32 last_end = 2;</code>
     * @param value The lastEnd to set.
     */
    public final void setLastEnd(int value) {

      lastEnd_ = value;
    }
    /**
     * <code>uint32 last_end = 2;</code>
     */
    public final void clearLastEnd() {

      lastEnd_ = 0;
    }

    public static trip_timestamps parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static trip_timestamps parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static trip_timestamps parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static trip_timestamps parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static trip_timestamps parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static trip_timestamps parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static trip_timestamps parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static trip_timestamps parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static trip_timestamps parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static trip_timestamps parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static trip_timestamps parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static trip_timestamps parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(trip_timestamps prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code trip_timestamps}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          trip_timestamps, Builder> implements
        trip_timestampsOrBuilder {
      public Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>uint32 last_start = 1;</code>
       * @return The lastStart.
       */
      @java.lang.Override
      public int getLastStart() {
        return instance.getLastStart();
      }
      /**
       * <code>uint32 last_start = 1;</code>
       * @param value The lastStart to set.
       * @return This builder for chaining.
       */
      public Builder setLastStart(int value) {
        copyOnWrite();
        instance.setLastStart(value);
        return this;
      }
      /**
       * <code>uint32 last_start = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearLastStart() {
        copyOnWrite();
        instance.clearLastStart();
        return this;
      }

      /**
       * <code>uint32 last_end = 2;</code>
       * @return The lastEnd.
       */
      @java.lang.Override
      public int getLastEnd() {
        return instance.getLastEnd();
      }
      /**
       * <code>uint32 last_end = 2;</code>
       * @param value The lastEnd to set.
       * @return This builder for chaining.
       */
      public Builder setLastEnd(int value) {
        copyOnWrite();
        instance.setLastEnd(value);
        return this;
      }
      /**
       * <code>uint32 last_end = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearLastEnd() {
        copyOnWrite();
        instance.clearLastEnd();
        return this;
      }
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    public final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new trip_timestamps();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "lastStart_",
              "lastEnd_",
            };
            java.lang.String info =
                "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u000b\u0002" +
                "\u000b";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<trip_timestamps> parser = PARSER;
          if (parser == null) {
            synchronized (trip_timestamps.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<trip_timestamps>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
      }
      throw new UnsupportedOperationException();
    }


    private static final trip_timestamps DEFAULT_INSTANCE;
    static {
      trip_timestamps defaultInstance = new trip_timestamps();
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        trip_timestamps.class, defaultInstance);
    }

    public static trip_timestamps getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<trip_timestamps> PARSER;

    public static com.google.protobuf.Parser<trip_timestamps> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface bike_state_sourcesOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>bike_state_source trip = 1;</code>
     * @return The trip.
     */
    bike_state_source getTrip();

    /**
     * <code>bike_state_source trip = 1;</code>
     * @return The enum numeric value on the wire for trip.
     */
    int getTripValue();

    /**
     * <code>uint64 trip_timestamp = 2;</code>
     * @return The tripTimestamp.
     */
    long getTripTimestamp();

    /**
     * <code>bike_state_source lock = 3;</code>
     * @return The lock.
     */
    bike_state_source getLock();

    /**
     * <code>bike_state_source lock = 3;</code>
     * @return The enum numeric value on the wire for lock.
     */
    int getLockValue();

    /**
     * <code>uint64 lock_timestamp = 4;</code>
     * @return The lockTimestamp.
     */
    long getLockTimestamp();

    /**
     * <code>bike_state_source maintenance = 5;</code>
     * @return The maintenance.
     */
    bike_state_source getMaintenance();

    /**
     * <code>bike_state_source maintenance = 5;</code>
     * @return The enum numeric value on the wire for maintenance.
     */
    int getMaintenanceValue();

    /**
     * <code>uint64 maintenance_timestamp = 6;</code>
     * @return The maintenanceTimestamp.
     */
    long getMaintenanceTimestamp();
  }
  /**
   * Protobuf type {@code bike_state_sources}
   */
  public  static final class bike_state_sources extends
      com.google.protobuf.GeneratedMessageLite<
          bike_state_sources, bike_state_sources.Builder> implements
      bike_state_sourcesOrBuilder {
    public static final int TRIP_FIELD_NUMBER = 1;
    private int trip_;
    /**
     * <code>bike_state_source trip = 1;</code>
     * @return The enum numeric value on the wire for trip.
     */
    @java.lang.Override
    public int getTripValue() {
      return trip_;
    }
    /**
     * <code>bike_state_source trip = 1;</code>
     * @return The trip.
     */
    @java.lang.Override
    public bike_state_source getTrip() {
      bike_state_source result = bike_state_source.forNumber(trip_);
      return result == null ? bike_state_source.UNRECOGNIZED : result;
    }
    /**
     * <code>bike_state_source trip = 1;</code>
     * @param value The enum numeric value on the wire for trip to set.
     */
    public final void setTripValue(int value) {
        trip_ = value;
    }
    /**
     * <code>bike_state_source trip = 1;</code>
     * @param value The trip to set.
     */
    public final void setTrip(bike_state_source value) {
      trip_ = value.getNumber();

    }
    /**
     * <code>bike_state_source trip = 1;</code>
     */
    public final void clearTrip() {
      trip_ = 0;
    }

    public static final int TRIP_TIMESTAMP_FIELD_NUMBER = 2;
    private long tripTimestamp_;
    /**
     * <code>uint64 trip_timestamp = 2;</code>
     * @return The tripTimestamp.
     */
    @java.lang.Override
    public long getTripTimestamp() {
      return tripTimestamp_;
    }
    /**
     * <code>uint64 trip_timestamp = 2;</code>
     * @param value The tripTimestamp to set.
     */
    public final void setTripTimestamp(long value) {

      tripTimestamp_ = value;
    }
    /**
     * <code>uint64 trip_timestamp = 2;</code>
     */
    public final void clearTripTimestamp() {

      tripTimestamp_ = 0L;
    }

    public static final int LOCK_FIELD_NUMBER = 3;
    private int lock_;
    /**
     * <code>bike_state_source lock = 3;</code>
     * @return The enum numeric value on the wire for lock.
     */
    @java.lang.Override
    public int getLockValue() {
      return lock_;
    }
    /**
     * <code>bike_state_source lock = 3;</code>
     * @return The lock.
     */
    @java.lang.Override
    public bike_state_source getLock() {
      bike_state_source result = bike_state_source.forNumber(lock_);
      return result == null ? bike_state_source.UNRECOGNIZED : result;
    }
    /**
     * <code>bike_state_source lock = 3;</code>
     * @param value The enum numeric value on the wire for lock to set.
     */
    public final void setLockValue(int value) {
        lock_ = value;
    }
    /**
     * <code>bike_state_source lock = 3;</code>
     * @param value The lock to set.
     */
    public final void setLock(bike_state_source value) {
      lock_ = value.getNumber();

    }
    /**
     * <code>bike_state_source lock = 3;</code>
     */
    public final void clearLock() {
      lock_ = 0;
    }

    public static final int LOCK_TIMESTAMP_FIELD_NUMBER = 4;
    private long lockTimestamp_;
    /**
     * <code>uint64 lock_timestamp = 4;</code>
     * @return The lockTimestamp.
     */
    @java.lang.Override
    public long getLockTimestamp() {
      return lockTimestamp_;
    }
    /**
     * <code>uint64 lock_timestamp = 4;</code>
     * @param value The lockTimestamp to set.
     */
    public final void setLockTimestamp(long value) {

      lockTimestamp_ = value;
    }
    /**
     * <code>uint64 lock_timestamp = 4;</code>
     */
    public final void clearLockTimestamp() {

      lockTimestamp_ = 0L;
    }

    public static final int MAINTENANCE_FIELD_NUMBER = 5;
    private int maintenance_;
    /**
     * <code>bike_state_source maintenance = 5;</code>
     * @return The enum numeric value on the wire for maintenance.
     */
    @java.lang.Override
    public int getMaintenanceValue() {
      return maintenance_;
    }
    /**
     * <code>bike_state_source maintenance = 5;</code>
     * @return The maintenance.
     */
    @java.lang.Override
    public bike_state_source getMaintenance() {
      bike_state_source result = bike_state_source.forNumber(maintenance_);
      return result == null ? bike_state_source.UNRECOGNIZED : result;
    }
    /**
     * <code>bike_state_source maintenance = 5;</code>
     * @param value The enum numeric value on the wire for maintenance to set.
     */
    public final void setMaintenanceValue(int value) {
        maintenance_ = value;
    }
    /**
     * <code>bike_state_source maintenance = 5;</code>
     * @param value The maintenance to set.
     */
    public final void setMaintenance(bike_state_source value) {
      maintenance_ = value.getNumber();

    }
    /**
     * <code>bike_state_source maintenance = 5;</code>
     */
    public final void clearMaintenance() {
      maintenance_ = 0;
    }

    public static final int MAINTENANCE_TIMESTAMP_FIELD_NUMBER = 6;
    private long maintenanceTimestamp_;
    /**
     * <code>uint64 maintenance_timestamp = 6;</code>
     * @return The maintenanceTimestamp.
     */
    @java.lang.Override
    public long getMaintenanceTimestamp() {
      return maintenanceTimestamp_;
    }
    /**
     * <code>uint64 maintenance_timestamp = 6;</code>
     * @param value The maintenanceTimestamp to set.
     */
    public final void setMaintenanceTimestamp(long value) {

      maintenanceTimestamp_ = value;
    }
    /**
     * <code>uint64 maintenance_timestamp = 6;</code>
     */
    public final void clearMaintenanceTimestamp() {

      maintenanceTimestamp_ = 0L;
    }

    public static bike_state_sources parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static bike_state_sources parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static bike_state_sources parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static bike_state_sources parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static bike_state_sources parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static bike_state_sources parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static bike_state_sources parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static bike_state_sources parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static bike_state_sources parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static bike_state_sources parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static bike_state_sources parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static bike_state_sources parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(bike_state_sources prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code bike_state_sources}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          bike_state_sources, Builder> implements
        bike_state_sourcesOrBuilder {
      public Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>bike_state_source trip = 1;</code>
       * @return The enum numeric value on the wire for trip.
       */
      @java.lang.Override
      public int getTripValue() {
        return instance.getTripValue();
      }
      /**
       * <code>bike_state_source trip = 1;</code>
       * @param value The enum numeric value on the wire for trip to set.
       * @return This builder for chaining.
       */
      public Builder setTripValue(int value) {
        copyOnWrite();
        instance.setTripValue(value);
        return this;
      }
      /**
       * <code>bike_state_source trip = 1;</code>
       * @return The trip.
       */
      @java.lang.Override
      public bike_state_source getTrip() {
        return instance.getTrip();
      }
      /**
       * <code>bike_state_source trip = 1;</code>
       * @param value The trip to set.
       * @return This builder for chaining.
       */
      public Builder setTrip(bike_state_source value) {
        copyOnWrite();
        instance.setTrip(value);
        return this;
      }
      /**
       * <code>bike_state_source trip = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearTrip() {
        copyOnWrite();
        instance.clearTrip();
        return this;
      }

      /**
       * <code>uint64 trip_timestamp = 2;</code>
       * @return The tripTimestamp.
       */
      @java.lang.Override
      public long getTripTimestamp() {
        return instance.getTripTimestamp();
      }
      /**
       * <code>uint64 trip_timestamp = 2;</code>
       * @param value The tripTimestamp to set.
       * @return This builder for chaining.
       */
      public Builder setTripTimestamp(long value) {
        copyOnWrite();
        instance.setTripTimestamp(value);
        return this;
      }
      /**
       * <code>uint64 trip_timestamp = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearTripTimestamp() {
        copyOnWrite();
        instance.clearTripTimestamp();
        return this;
      }

      /**
       * <code>bike_state_source lock = 3;</code>
       * @return The enum numeric value on the wire for lock.
       */
      @java.lang.Override
      public int getLockValue() {
        return instance.getLockValue();
      }
      /**
       * <code>bike_state_source lock = 3;</code>
       * @param value The enum numeric value on the wire for lock to set.
       * @return This builder for chaining.
       */
      public Builder setLockValue(int value) {
        copyOnWrite();
        instance.setLockValue(value);
        return this;
      }
      /**
       * <code>bike_state_source lock = 3;</code>
       * @return The lock.
       */
      @java.lang.Override
      public bike_state_source getLock() {
        return instance.getLock();
      }
      /**
       * <code>bike_state_source lock = 3;</code>
       * @param value The lock to set.
       * @return This builder for chaining.
       */
      public Builder setLock(bike_state_source value) {
        copyOnWrite();
        instance.setLock(value);
        return this;
      }
      /**
       * <code>bike_state_source lock = 3;</code>
       * @return This builder for chaining.
       */
      public Builder clearLock() {
        copyOnWrite();
        instance.clearLock();
        return this;
      }

      /**
       * <code>uint64 lock_timestamp = 4;</code>
       * @return The lockTimestamp.
       */
      @java.lang.Override
      public long getLockTimestamp() {
        return instance.getLockTimestamp();
      }
      /**
       * <code>uint64 lock_timestamp = 4;</code>
       * @param value The lockTimestamp to set.
       * @return This builder for chaining.
       */
      public Builder setLockTimestamp(long value) {
        copyOnWrite();
        instance.setLockTimestamp(value);
        return this;
      }
      /**
       * <code>uint64 lock_timestamp = 4;</code>
       * @return This builder for chaining.
       */
      public Builder clearLockTimestamp() {
        copyOnWrite();
        instance.clearLockTimestamp();
        return this;
      }

      /**
       * <code>bike_state_source maintenance = 5;</code>
       * @return The enum numeric value on the wire for maintenance.
       */
      @java.lang.Override
      public int getMaintenanceValue() {
        return instance.getMaintenanceValue();
      }
      /**
       * <code>bike_state_source maintenance = 5;</code>
       * @param value The enum numeric value on the wire for maintenance to set.
       * @return This builder for chaining.
       */
      public Builder setMaintenanceValue(int value) {
        copyOnWrite();
        instance.setMaintenanceValue(value);
        return this;
      }
      /**
       * <code>bike_state_source maintenance = 5;</code>
       * @return The maintenance.
       */
      @java.lang.Override
      public bike_state_source getMaintenance() {
        return instance.getMaintenance();
      }
      /**
       * <code>bike_state_source maintenance = 5;</code>
       * @param value The maintenance to set.
       * @return This builder for chaining.
       */
      public Builder setMaintenance(bike_state_source value) {
        copyOnWrite();
        instance.setMaintenance(value);
        return this;
      }
      /**
       * <code>bike_state_source maintenance = 5;</code>
       * @return This builder for chaining.
       */
      public Builder clearMaintenance() {
        copyOnWrite();
        instance.clearMaintenance();
        return this;
      }

      /**
       * <code>uint64 maintenance_timestamp = 6;</code>
       * @return The maintenanceTimestamp.
       */
      @java.lang.Override
      public long getMaintenanceTimestamp() {
        return instance.getMaintenanceTimestamp();
      }
      /**
       * <code>uint64 maintenance_timestamp = 6;</code>
       * @param value The maintenanceTimestamp to set.
       * @return This builder for chaining.
       */
      public Builder setMaintenanceTimestamp(long value) {
        copyOnWrite();
        instance.setMaintenanceTimestamp(value);
        return this;
      }
      /**
       * <code>uint64 maintenance_timestamp = 6;</code>
       * @return This builder for chaining.
       */
      public Builder clearMaintenanceTimestamp() {
        copyOnWrite();
        instance.clearMaintenanceTimestamp();
        return this;
      }
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    public final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new bike_state_sources();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "trip_",
              "tripTimestamp_",
              "lock_",
              "lockTimestamp_",
              "maintenance_",
              "maintenanceTimestamp_",
            };
            java.lang.String info =
                "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0000\u0000\u0001\f\u0002\u0003" +
                "\u0003\f\u0004\u0003\u0005\f\u0006\u0003";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<bike_state_sources> parser = PARSER;
          if (parser == null) {
            synchronized (bike_state_sources.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<bike_state_sources>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
      }
      throw new UnsupportedOperationException();
    }


    private static final bike_state_sources DEFAULT_INSTANCE;
    static {
      bike_state_sources defaultInstance = new bike_state_sources();
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        bike_state_sources.class, defaultInstance);
    }

    public static bike_state_sources getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<bike_state_sources> PARSER;

    public static com.google.protobuf.Parser<bike_state_sources> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface bike_state_extendedOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>bike_state bike_state = 1;</code>
     * @return Whether the veldeVan field is set.
     */
    boolean hasVeldeVan();
    /**
     * <code>bike_state bike_state = 1;</code>
     * @return The veldeVan.
     */
    bike_state getVeldeVan();

    /**
     * <code>uint32 lock_timeout = 2;</code>
     * @return The lockTimeout.
     */
    int getLockTimeout();

    /**
     * <code>bike_state_error error = 3;</code>
     * @return The enum numeric value on the wire for error.
     */
    int getErrorValue();
    /**
     * <code>bike_state_error error = 3;</code>
     * @return The error.
     */
    bike_state_error getError();

    /**
     * <code>trip_timestamps trip_timestamps = 4;</code>
     * @return Whether the tripTimestamps field is set.
     */
    boolean hasTripTimestamps();
    /**
     * <code>trip_timestamps trip_timestamps = 4;</code>
     * @return The tripTimestamps.
     */
    trip_timestamps getTripTimestamps();

    /**
     * <code>bike_state_source source = 5;</code>
     * @return The enum numeric value on the wire for source.
     */
    int getSourceValue();
    /**
     * <code>bike_state_source source = 5;</code>
     * @return The source.
     */
    bike_state_source getSource();

    /**
     * <code>uint64 sent_at_timestamp = 6;</code>
     * @return The sentAtTimestamp.
     */
    long getSentAtTimestamp();

    /**
     * <code>uint64 last_change_timestamp = 7;</code>
     * @return The lastChangeTimestamp.
     */
    long getLastChangeTimestamp();

    /**
     * <code>bike_state_sources sources = 8;</code>
     * @return Whether the sources field is set.
     */
    boolean hasSources();
    /**
     * <code>bike_state_sources sources = 8;</code>
     * @return The sources.
     */
    bike_state_sources getSources();
  }
  /**
   * Protobuf type {@code bike_state_extended}
   */
  public  static final class bike_state_extended extends
      com.google.protobuf.GeneratedMessageLite<
          bike_state_extended, bike_state_extended.Builder> implements
      bike_state_extendedOrBuilder {
    public static final int BIKE_STATE_FIELD_NUMBER = 1;
    private bike_state veldeVan_;
    /**
     * <code>bike_state bike_state = 1;</code>
     */
    @java.lang.Override
    public boolean hasVeldeVan() {
      return veldeVan_ != null;
    }
    /**
     * <code>bike_state bike_state = 1;</code>
     * @return The veldeVan.
     */
    @java.lang.Override
    public bike_state getVeldeVan() {
      return veldeVan_ == null ? bike_state.getDefaultInstance() : veldeVan_;
    }
    /**
     * <code>bike_state bike_state = 1;</code>
     */
    public final void setVeldeVan(bike_state value) {
      value.getClass();
    veldeVan_ = value;

    }
    /**
     * <code>bike_state bike_state = 1;</code>
     */
    @java.lang.SuppressWarnings({"ReferenceEquality"})
    public final void mergeVeldeVan(bike_state value) {
      value.getClass();
    if (veldeVan_ != null &&
        veldeVan_ != bike_state.getDefaultInstance()) {
          veldeVan_ =
        bike_state.newBuilder(veldeVan_).mergeFrom(value).buildPartial();
    } else {
      veldeVan_ = value;
    }

    }
    /**
     * <code>bike_state bike_state = 1;</code>
     */
    public final void clearVeldeVan() {  veldeVan_ = null;

    }

    public static final int LOCK_TIMEOUT_FIELD_NUMBER = 2;
    private int lockTimeout_;
    /**
     * <code>uint32 lock_timeout = 2;</code>
     * @return The lockTimeout.
     */
    @java.lang.Override
    public int getLockTimeout() {
      return lockTimeout_;
    }
    /**
     * <code>uint32 lock_timeout = 2;</code>
     * @param value The lockTimeout to set.
     */
    public final void setLockTimeout(int value) {

      lockTimeout_ = value;
    }
    /**
     * <code>uint32 lock_timeout = 2;</code>
     */
    public final void clearLockTimeout() {

      lockTimeout_ = 0;
    }

    public static final int ERROR_FIELD_NUMBER = 3;
    private int error_;
    /**
     * <code>bike_state_error error = 3;</code>
     * @return The enum numeric value on the wire for error.
     */
    @java.lang.Override
    public int getErrorValue() {
      return error_;
    }
    /**
     * <code>bike_state_error error = 3;</code>
     * @return The error.
     */
    @java.lang.Override
    public bike_state_error getError() {
      bike_state_error result = bike_state_error.forNumber(error_);
      return result == null ? bike_state_error.UNRECOGNIZED : result;
    }
    /**
     * <code>bike_state_error error = 3;</code>
     * @param value The enum numeric value on the wire for error to set.
     */
    public final void setErrorValue(int value) {
        error_ = value;
    }
    /**
     * <code>bike_state_error error = 3;</code>
     * @param value The error to set.
     */
    public final void setError(bike_state_error value) {
      error_ = value.getNumber();

    }
    /**
     * <code>bike_state_error error = 3;</code>
     */
    public final void clearError() {
      error_ = 0;
    }

    public static final int TRIP_TIMESTAMPS_FIELD_NUMBER = 4;
    private trip_timestamps tripTimestamps_;
    /**
     * <code>trip_timestamps trip_timestamps = 4;</code>
     */
    @java.lang.Override
    public boolean hasTripTimestamps() {
      return tripTimestamps_ != null;
    }
    /**
     * <code>trip_timestamps trip_timestamps = 4;</code>
     * @return The tripTimestamps.
     */
    @java.lang.Override
    public trip_timestamps getTripTimestamps() {
      return tripTimestamps_ == null ? trip_timestamps.getDefaultInstance() : tripTimestamps_;
    }
    /**
     * <code>trip_timestamps trip_timestamps = 4;</code>
     */
    public final void setTripTimestamps(trip_timestamps value) {
      value.getClass();
    tripTimestamps_ = value;

    }
    /**
     * <code>trip_timestamps trip_timestamps = 4;</code>
     */
    @java.lang.SuppressWarnings({"ReferenceEquality"})
    public final void mergeTripTimestamps(trip_timestamps value) {
      value.getClass();
    if (tripTimestamps_ != null &&
        tripTimestamps_ != trip_timestamps.getDefaultInstance()) {
          tripTimestamps_ =
        trip_timestamps.newBuilder(tripTimestamps_).mergeFrom(value).buildPartial();
    } else {
      tripTimestamps_ = value;
    }

    }
    /**
     * <code>trip_timestamps trip_timestamps = 4;</code>
     */
    public final void clearTripTimestamps() {  tripTimestamps_ = null;

    }

    public static final int SOURCE_FIELD_NUMBER = 5;
    private int source_;
    /**
     * <code>bike_state_source source = 5;</code>
     * @return The enum numeric value on the wire for source.
     */
    @java.lang.Override
    public int getSourceValue() {
      return source_;
    }
    /**
     * <code>bike_state_source source = 5;</code>
     * @return The source.
     */
    @java.lang.Override
    public bike_state_source getSource() {
      bike_state_source result = bike_state_source.forNumber(source_);
      return result == null ? bike_state_source.UNRECOGNIZED : result;
    }
    /**
     * <code>bike_state_source source = 5;</code>
     * @param value The enum numeric value on the wire for source to set.
     */
    public final void setSourceValue(int value) {
        source_ = value;
    }
    /**
     * <code>bike_state_source source = 5;</code>
     * @param value The source to set.
     */
    public final void setSource(bike_state_source value) {
      source_ = value.getNumber();

    }
    /**
     * <code>bike_state_source source = 5;</code>
     */
    public final void clearSource() {
      source_ = 0;
    }

    public static final int SENT_AT_TIMESTAMP_FIELD_NUMBER = 6;
    private long sentAtTimestamp_;
    /**
     * <code>uint64 sent_at_timestamp = 6;</code>
     * @return The sentAtTimestamp.
     */
    @java.lang.Override
    public long getSentAtTimestamp() {
      return sentAtTimestamp_;
    }
    /**
     * <code>uint64 sent_at_timestamp = 6;</code>
     * @param value The sentAtTimestamp to set.
     */
    public final void setSentAtTimestamp(long value) {

      sentAtTimestamp_ = value;
    }
    /**
     * <code>uint64 sent_at_timestamp = 6;</code>
     */
    public final void clearSentAtTimestamp() {

      sentAtTimestamp_ = 0L;
    }

    public static final int LAST_CHANGE_TIMESTAMP_FIELD_NUMBER = 7;
    private long lastChangeTimestamp_;
    /**
     * <code>uint64 last_change_timestamp = 7;</code>
     * @return The lastChangeTimestamp.
     */
    @java.lang.Override
    public long getLastChangeTimestamp() {
      return lastChangeTimestamp_;
    }
    /**
     * <code>uint64 last_change_timestamp = 7;</code>
     * @param value The lastChangeTimestamp to set.
     */
    public final void setLastChangeTimestamp(long value) {

      lastChangeTimestamp_ = value;
    }
    /**
     * <code>uint64 last_change_timestamp = 7;</code>
     */
    public final void clearLastChangeTimestamp() {

      lastChangeTimestamp_ = 0L;
    }

    public static final int SOURCES_FIELD_NUMBER = 8;
    private bike_state_sources sources_;
    /**
     * <code>bike_state_sources sources = 8;</code>
     */
    @java.lang.Override
    public boolean hasSources() {
      return sources_ != null;
    }
    /**
     * <code>bike_state_sources sources = 8;</code>
     * @return The sources.
     */
    @java.lang.Override
    public bike_state_sources getSources() {
      return sources_ == null ? bike_state_sources.getDefaultInstance() : sources_;
    }
    /**
     * <code>bike_state_sources sources = 8;</code>
     */
    public final void setSources(bike_state_sources value) {
      value.getClass();
    sources_ = value;

    }
    /**
     * <code>bike_state_sources sources = 8;</code>
     */
    @java.lang.SuppressWarnings({"ReferenceEquality"})
    public final void mergeSources(bike_state_sources value) {
      value.getClass();
    if (sources_ != null &&
        sources_ != bike_state_sources.getDefaultInstance()) {
          sources_ =
        bike_state_sources.newBuilder(sources_).mergeFrom(value).buildPartial();
    } else {
      sources_ = value;
    }

    }
    /**
     * <code>bike_state_sources sources = 8;</code>
     */
    public final void clearSources() {  sources_ = null;

    }

    public static bike_state_extended parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static bike_state_extended parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static bike_state_extended parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static bike_state_extended parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static bike_state_extended parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static bike_state_extended parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static bike_state_extended parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static bike_state_extended parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static bike_state_extended parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static bike_state_extended parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static bike_state_extended parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static bike_state_extended parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(bike_state_extended prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code bike_state_extended}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          bike_state_extended, Builder> implements
        bike_state_extendedOrBuilder {
      public Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>bike_state bike_state = 1;</code>
       * @return Whether the veldeVan field is set.
       */
      @java.lang.Override
      public boolean hasVeldeVan() {
        return instance.hasVeldeVan();
      }
      /**
       * <code>bike_state bike_state = 1;</code>
       * @return The veldeVan.
       */
      @java.lang.Override
      public bike_state getVeldeVan() {
        return instance.getVeldeVan();
      }
      /**
       * <code>bike_state bike_state = 1;</code>
       */
      public Builder setVeldeVan(bike_state value) {
        copyOnWrite();
        instance.setVeldeVan(value);
        return this;
      }
      /**
       * <code>bike_state bike_state = 1;</code>
       */
      public Builder setVeldeVan(
          bike_state.Builder builderForValue) {
        copyOnWrite();
        instance.setVeldeVan(builderForValue.build());
        return this;
      }
      /**
       * <code>bike_state bike_state = 1;</code>
       */
      public Builder mergeVeldeVan(bike_state value) {
        copyOnWrite();
        instance.mergeVeldeVan(value);
        return this;
      }
      /**
       * <code>bike_state bike_state = 1;</code>
       */
      public Builder clearVeldeVan() {  copyOnWrite();
        instance.clearVeldeVan();
        return this;
      }

      /**
       * <code>uint32 lock_timeout = 2;</code>
       * @return The lockTimeout.
       */
      @java.lang.Override
      public int getLockTimeout() {
        return instance.getLockTimeout();
      }
      /**
       * <code>uint32 lock_timeout = 2;</code>
       * @param value The lockTimeout to set.
       * @return This builder for chaining.
       */
      public Builder setLockTimeout(int value) {
        copyOnWrite();
        instance.setLockTimeout(value);
        return this;
      }
      /**
       * <code>uint32 lock_timeout = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearLockTimeout() {
        copyOnWrite();
        instance.clearLockTimeout();
        return this;
      }

      /**
       * <code>bike_state_error error = 3;</code>
       * @return The enum numeric value on the wire for error.
       */
      @java.lang.Override
      public int getErrorValue() {
        return instance.getErrorValue();
      }
      /**
       * <code>bike_state_error error = 3;</code>
       * @param value The enum numeric value on the wire for error to set.
       * @return This builder for chaining.
       */
      public Builder setErrorValue(int value) {
        copyOnWrite();
        instance.setErrorValue(value);
        return this;
      }
      /**
       * <code>bike_state_error error = 3;</code>
       * @return The error.
       */
      @java.lang.Override
      public bike_state_error getError() {
        return instance.getError();
      }
      /**
       * <code>bike_state_error error = 3;</code>
       * @param value The error to set.
       * @return This builder for chaining.
       */
      public Builder setError(bike_state_error value) {
        copyOnWrite();
        instance.setError(value);
        return this;
      }
      /**
       * <code>bike_state_error error = 3;</code>
       * @return This builder for chaining.
       */
      public Builder clearError() {
        copyOnWrite();
        instance.clearError();
        return this;
      }

      /**
       * <code>trip_timestamps trip_timestamps = 4;</code>
       * @return Whether the tripTimestamps field is set.
       */
      @java.lang.Override
      public boolean hasTripTimestamps() {
        return instance.hasTripTimestamps();
      }
      /**
       * <code>trip_timestamps trip_timestamps = 4;</code>
       * @return The tripTimestamps.
       */
      @java.lang.Override
      public trip_timestamps getTripTimestamps() {
        return instance.getTripTimestamps();
      }
      /**
       * <code>trip_timestamps trip_timestamps = 4;</code>
       */
      public Builder setTripTimestamps(trip_timestamps value) {
        copyOnWrite();
        instance.setTripTimestamps(value);
        return this;
      }
      /**
       * <code>trip_timestamps trip_timestamps = 4;</code>
       */
      public Builder setTripTimestamps(
          trip_timestamps.Builder builderForValue) {
        copyOnWrite();
        instance.setTripTimestamps(builderForValue.build());
        return this;
      }
      /**
       * <code>trip_timestamps trip_timestamps = 4;</code>
       */
      public Builder mergeTripTimestamps(trip_timestamps value) {
        copyOnWrite();
        instance.mergeTripTimestamps(value);
        return this;
      }
      /**
       * <code>trip_timestamps trip_timestamps = 4;</code>
       */
      public Builder clearTripTimestamps() {  copyOnWrite();
        instance.clearTripTimestamps();
        return this;
      }

      /**
       * <code>bike_state_source source = 5;</code>
       * @return The enum numeric value on the wire for source.
       */
      @java.lang.Override
      public int getSourceValue() {
        return instance.getSourceValue();
      }
      /**
       * <code>bike_state_source source = 5;</code>
       * @param value The enum numeric value on the wire for source to set.
       * @return This builder for chaining.
       */
      public Builder setSourceValue(int value) {
        copyOnWrite();
        instance.setSourceValue(value);
        return this;
      }
      /**
       * <code>bike_state_source source = 5;</code>
       * @return The source.
       */
      @java.lang.Override
      public bike_state_source getSource() {
        return instance.getSource();
      }
      /**
       * <code>bike_state_source source = 5;</code>
       * @param value The source to set.
       * @return This builder for chaining.
       */
      public Builder setSource(bike_state_source value) {
        copyOnWrite();
        instance.setSource(value);
        return this;
      }
      /**
       * <code>bike_state_source source = 5;</code>
       * @return This builder for chaining.
       */
      public Builder clearSource() {
        copyOnWrite();
        instance.clearSource();
        return this;
      }

      /**
       * <code>uint64 sent_at_timestamp = 6;</code>
       * @return The sentAtTimestamp.
       */
      @java.lang.Override
      public long getSentAtTimestamp() {
        return instance.getSentAtTimestamp();
      }
      /**
       * <code>uint64 sent_at_timestamp = 6;</code>
       * @param value The sentAtTimestamp to set.
       * @return This builder for chaining.
       */
      public Builder setSentAtTimestamp(long value) {
        copyOnWrite();
        instance.setSentAtTimestamp(value);
        return this;
      }
      /**
       * <code>uint64 sent_at_timestamp = 6;</code>
       * @return This builder for chaining.
       */
      public Builder clearSentAtTimestamp() {
        copyOnWrite();
        instance.clearSentAtTimestamp();
        return this;
      }

      /**
       * <code>uint64 last_change_timestamp = 7;</code>
       * @return The lastChangeTimestamp.
       */
      @java.lang.Override
      public long getLastChangeTimestamp() {
        return instance.getLastChangeTimestamp();
      }
      /**
       * <code>uint64 last_change_timestamp = 7;</code>
       * @param value The lastChangeTimestamp to set.
       * @return This builder for chaining.
       */
      public Builder setLastChangeTimestamp(long value) {
        copyOnWrite();
        instance.setLastChangeTimestamp(value);
        return this;
      }
      /**
       * <code>uint64 last_change_timestamp = 7;</code>
       * @return This builder for chaining.
       */
      public Builder clearLastChangeTimestamp() {
        copyOnWrite();
        instance.clearLastChangeTimestamp();
        return this;
      }

      /**
       * <code>bike_state_sources sources = 8;</code>
       * @return Whether the sources field is set.
       */
      @java.lang.Override
      public boolean hasSources() {
        return instance.hasSources();
      }
      /**
       * <code>bike_state_sources sources = 8;</code>
       * @return The sources.
       */
      @java.lang.Override
      public bike_state_sources getSources() {
        return instance.getSources();
      }
      /**
       * <code>bike_state_sources sources = 8;</code>
       */
      public Builder setSources(bike_state_sources value) {
        copyOnWrite();
        instance.setSources(value);
        return this;
      }
      /**
       * <code>bike_state_sources sources = 8;</code>
       */
      public Builder setSources(
          bike_state_sources.Builder builderForValue) {
        copyOnWrite();
        instance.setSources(builderForValue.build());
        return this;
      }
      /**
       * <code>bike_state_sources sources = 8;</code>
       */
      public Builder mergeSources(bike_state_sources value) {
        copyOnWrite();
        instance.mergeSources(value);
        return this;
      }
      /**
       * <code>bike_state_sources sources = 8;</code>
       */
      public Builder clearSources() {  copyOnWrite();
        instance.clearSources();
        return this;
      }
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    public final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new bike_state_extended();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "veldeVan_",
              "lockTimeout_",
              "error_",
              "tripTimestamps_",
              "source_",
              "sentAtTimestamp_",
              "lastChangeTimestamp_",
              "sources_",
            };
            java.lang.String info =
                "\u0000\b\u0000\u0000\u0001\b\b\u0000\u0000\u0000\u0001\t\u0002\u000b\u0003\f" +
                "\u0004\t\u0005\f\u0006\u0003\u0007\u0003\b\t";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<bike_state_extended> parser = PARSER;
          if (parser == null) {
            synchronized (bike_state_extended.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<bike_state_extended>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
      }
      throw new UnsupportedOperationException();
    }


    private static final bike_state_extended DEFAULT_INSTANCE;
    static {
      bike_state_extended defaultInstance = new bike_state_extended();
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        bike_state_extended.class, defaultInstance);
    }

    public static bike_state_extended getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<bike_state_extended> PARSER;

    public static com.google.protobuf.Parser<bike_state_extended> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }
}
