/*
 * Groups integer constants for talking to the VCI and ECU: message-type bytes, interface-layer
 * error codes, diagnostic-layer error codes, working modes, command IDs, a timeout and
 * receive-header sizes. It also holds two small mutable classes that carry buffers into and out of
 * calls. The class has no logic of its own. Several groups reuse the same numbers; for example,
 * ERROR_EPI_OK, ERR_DIAG_OK and WORKING_MODE_DEFAULT are all 0. A bare int therefore only has
 * meaning together with the group it was taken from.
 */
package com.priralio.edc7runuptestservice;

class KwpDiagServiceMacro {

	/**
	 * Message-type bytes, one per traffic class; each is a multiple of 0x10 except the two
	 * direction markers 0xB5 and 0x5B.
	 */
	public static final int NXP_FLASH_MSG = 0x60;			// NXP程序升级命令
	public static final int PC_COMMAND_MSG = 0x90;			// PC控制命令
	public static final int PC_2_VCI_COMMAND_MSG = 0xB5;	// PC命令数据给VCI命令
	public static final int VCI_2_PC_COMMAND_MSG = 0x5B;	// VCI数据给PC命令
	/**
	 * COMMAND_MSG has the same value, 0x90, as PC_COMMAND_MSG, so a switch on the message byte
	 * cannot list both as separate case labels.
	 */
	public static final int COMMAND_MSG = 0x90;				// 获取EDAS或ECU信息命令是
	public static final int SD_CARD_MSG = 0x40;				// SD卡文件命令
	public static final int KLINE_DIAG_MSG = 0x30;			// K线诊断命令
	public static final int EDAS_MSG = 0x50;				// EDAS给PC的数据命令
	public static final int CAN_J1939_MSG = 0x10;			// J1939命令
	public static final int CAN_DIAG_MSG = 0x20;			// CAN诊断命令
	
	/**
	 * ECU KWP ReturnCode
	 */
	public static final int ERROR_EPI_OK                               = 0x00;
	/**
	 * Interface-layer return codes, with 0x00 meaning success; each non-zero value names the step
	 * that failed, such as opening the CAN bus or starting the KWP service.
	 */
	public static final int ERROR_EPI_SET_WORKING_MODE                 = 0x01;
	public static final int ERROR_EPI_SEND_DATA_NOT_EQUEL				= 0x02;
	public static final int ERROR_EPI_SEND_DATA_FAILED					= 0x03;
	public static final int ERROR_EPI_INVALID_PARAMETER                = 0x04;
	public static final int ERROR_EPI_RETURN_DATA_TIMEOUT              = 0x05;
	public static final int ERROR_EPI_RETURN_DATA_FAILED               = 0x06;
	public static final int ERROR_EPI_RECEIVE_DATA_FAILED              = 0x07;
	public static final int ERROR_EPI_RETURN_DATA_CS                   = 0x08;
	public static final int ERROR_EPI_OPEN_CANBUS                      = 0x09;
	public static final int ERROR_EPI_CLOSE_CANBUS                     = 0x0A;
	public static final int ERROR_EPI_START_KWP_SERVICE                = 0x0B;
	public static final int ERROR_EPI_STOP_KWP_SERVICE                 = 0x0C;
	public static final int ERROR_EPI_OPEN_KLINE						= 0x0D;
	public static final int ERROR_EPI_STOP_KLINE						= 0x0F;
	public static final int ERROR_EPI_SEND_CAN_DATA                    = 0x10;
	public static final int ERROR_EPI_GET_CAN_DATA						= 0x11;	


	/**
	 * Diagnostic-layer result codes, kept apart from the interface codes above; 0x01 to 0x0b name
	 * the failed service, and 0x7F stands alone for a negative response.
	 */
	public static final int ERR_DIAG_OK                  = 0x00;  
	public static final int ERR_DIAG_INIT                = 0x01;  
	public static final int ERR_DIAG_EXIT                = 0x02;        
	public static final int ERR_DIAG_READ_ID             = 0x03;  
	public static final int ERR_DIAG_READ_DTC            = 0x04;  
	public static final int ERR_DIAG_CLEAR_DTC           = 0x05;  
	public static final int ERR_DIAG_READ_FRZ_FRAME      = 0x06;         
	public static final int ERR_DIAG_READ_DATA_ID        = 0x07;  
	public static final int ERR_DIAG_READ_DATA_ADDRESS   = 0x08; 
	public static final int ERR_DIAG_TESTER_PRESENT      = 0x09; 
	public static final int ERR_DIAG_LOAD_PARAM          = 0x0a;  
	public static final int ERR_DIAG_READ_EXT_DATA       = 0x0b;  
	public static final int ERR_DIAG_NEGATIVE_RESPONSE   = 0x7F; 
	
	/**
	 * Working modes selected through SID_LID_SetWorkingMode.
	 */
	public static final int WORKING_MODE_DEFAULT =        0x00	;  
	public static final int WORKING_MODE_PASSTHROUGH =    0x01 ;   
	public static final int WORKING_MODE_PROTOCOL    =    0x02 ;

	// ECU Diag Command ID
	public static final int SID_LID_SetWorkingMode      =0x10;
	/**
	 * Command IDs sent to the device; each open and close pair uses adjacent values with close one
	 * below open (0x12/0x13 for CAN, 0x14/0x15 for K-line).
	 */
	public static final int SID_LID_SetEcuInterface     =0x11;
	
	public static final int SID_LID_OpenCanInterface    =0x13;
	public static final int SID_LID_CloseCanInterface   =0x12;
	public static final int SID_LID_OpenKlineInterface  =0x15;
	public static final int SID_LID_CloseKlineInterface =0x14;
		
	
	public static final int SID_LID_KlineDirectTransmit =0x16;
	public static final int SID_LID_CanDirectTransmit   =0x17;
		
	public static final int SID_LID_StartKwpService     =0x18;
	public static final int SID_LID_StopKwpService      =0x19;

	public static final int REQUEST_ENABLE_BT = 2;
	/**
	 * Unlike every other constant here, TIME_OUT is not final, so any code may reassign it at run
	 * time and all readers then see the new value.
	 */
	public static int  TIME_OUT= 2000;
	
	// Receiving data, data head byte
	public static final int RX_HEAD_BYTE = 4;
	// Receiving data, data head add check sum byte
	public static final int RX_HEAD_ADD_CHECKSUM_BYTE = 5;

	/**
	 * In/out holder: the caller fills inOutBuf and sets inOutBufLength to the count of valid
	 * bytes, or gets both back from the callee; capacity is fixed at 256 bytes.
	 */
	public static final class ParaInOutBuf{ 
		public byte inOutBuf[]						= new byte[256];
		public int  inOutBufLength          		= 0;
	} 
	/**
	 * Result holder for reading DTCs: the two read parameters go in, and parallel arrays plus a
	 * count come out.
	 */
	public static final class ParameterReadDtc{
		public int readParam0						=  0;
		public int readParam1						=  0;
		/**
		 * Entry i of outDtcRsBuf pairs with entry i of outDtcStatusBuf; only the first
		 * outNumberOfDtc entries are meaningful, at most 256.
		 */
		public int outDtcRsBuf[]               		= new int[256];
		public int outDtcStatusBuf[]				= new int[256];
		public int outNumberOfDtc					= 0; 
	}     	
}
