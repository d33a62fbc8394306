/*
 * Defines a family of message types as static nested subclasses of EventBusBean, so each can be
 * passed wherever the base type is accepted. Classes without fields carry their meaning only by
 * their class. The rest carry data given to their constructor and exposed as public fields, with
 * no null checks.
 */
package com.melsaren.core.common.bean;

public class EventBusBean {

    public static class TaobaokeCheck extends EventBusBean{

    }
    public static class RefreshVipInfo extends EventBusBean{

    }
    public static class RefreshComccount extends EventBusBean{

    }
    public static class RefreshBindListActivity extends EventBusBean{

    }
    public static class PayCollectionSuccess extends EventBusBean{

    }
    /**
     * Carries the InviteUnreadBean passed in; the field is public and can be replaced after
     * construction.
     */
    public static class InviteUnread extends EventBusBean{
        public InviteUnreadBean inviteUnreadBean;
        public InviteUnread( InviteUnreadBean inviteUnreadBean){
            this.inviteUnreadBean = inviteUnreadBean;
        }
    }

    public static class SelectedAddress extends EventBusBean{
        public AddressBean addressBean;
        public SelectedAddress( AddressBean addressBean){
            this.addressBean = addressBean;
        }
    }

    public static class SystemMessage extends EventBusBean{
        public SystemMessageBean bean;
        public SystemMessage( SystemMessageBean bean){
            this.bean = bean;
        }
    }

    /**
     * Carries both an address and a vipId; vipId is a primitive int, so it is never null.
     */
    public static class RefreshGift extends EventBusBean{
        public AddressBean addressBean;
        public int vipId;
        public RefreshGift(AddressBean addressBean,int vipId){
            this.addressBean = addressBean;
            this.vipId = vipId;

        }
    }


    public static class ClearCache extends EventBusBean{

    }

    /**
     * Carries only a message String, which may be null since the constructor stores it unchecked.
     */
    public static class NetError extends EventBusBean{
        public String message;
        public NetError(String message){
            this.message = message;
        }
    }


    /**
     * Two Strings, stored in constructor argument order: name first, then user.
     */
    public static class ZFBCoumt extends EventBusBean{
        public String name;
        public String user;
        public ZFBCoumt(String name, String user){
            this.name = name;
            this.user = user;

        }
    }



    public static class PayPassSuccess extends EventBusBean{

    }

    public static class AddtoCar extends EventBusBean{

    }

    public static class UpdateAddress extends EventBusBean{

        public AddressBean addressBean;
        public UpdateAddress(AddressBean  addressBean){
            this.addressBean = addressBean;
        }
    }

    /**
     * MakerSureOrder, SureOrder, MakerDeleteOrder, DeleteOrder and DeleteTaobaoOrder each carry
     * one int id. Their fields are identical, so a receiver must match on the exact class to tell
     * them apart.
     */
    public static class MakerSureOrder extends EventBusBean{

        public int id;
        public MakerSureOrder(int id){
            this.id = id;
        }
    }
    public static class SureOrder extends EventBusBean{

        public int id;
        public SureOrder(int id){
            this.id = id;
        }
    }
    public static class MakerDeleteOrder extends EventBusBean{

        public int id;
        public MakerDeleteOrder(int id){
            this.id = id;
        }
    }
    public static class DeleteOrder extends EventBusBean{

        public int id;
        public DeleteOrder(int id){
            this.id = id;
        }
    }

    public static class DeleteTaobaoOrder extends EventBusBean{

        public int id;
        public DeleteTaobaoOrder(int id){
            this.id = id;
        }
    }

    /**
     * Carries a tab position as an int; no range check is made here.
     */
    public static class MainSeleteTab extends EventBusBean{

        public int position;
        public MainSeleteTab(int position){
            this.position = position;
        }
    }
    /**
     * The remaining classes, OrderSuccess through FinishHomeDialog, carry no data.
     */
    public static class OrderSuccess extends EventBusBean{

    }

    public static class UpdateVip extends EventBusBean{

    }

    public static class TaobaoHomeFinish extends EventBusBean{

    }

    public static class FinishHomeDialog extends EventBusBean{

    }




}
