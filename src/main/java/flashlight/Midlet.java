/*
 * Runs a flashlight app built on two UI toolkits: LWUIT forms for the splash, main menu, help and
 * about screens, and a single LCDUI screen, tela, for the light and its language choice. startApp
 * passes a start configuration to VservManager until VservManager.startMainApp is true, then calls
 * startMainApp, which loads the theme and moves from the splash to the main menu. LWUIT commands
 * arrive at actionPerformed and LCDUI commands at commandAction. telaLanterna and telaIdioma swap
 * which command set is attached to tela, rebuilding the commands so their labels follow the
 * current LocaleLanguageUtil language. Exiting builds an end configuration for
 * VservManager.showAtEnd, and static flags keep the start and end sequences from running twice.
 */
package flashlight;

import com.sun.lwuit.Button;
import com.sun.lwuit.Component;
import com.sun.lwuit.Container;
import com.sun.lwuit.Display;
import com.sun.lwuit.Form;
import com.sun.lwuit.Image;
import com.sun.lwuit.Label;
import com.sun.lwuit.TextArea;
import com.sun.lwuit.animations.CommonTransitions;
import com.sun.lwuit.events.ActionEvent;
import com.sun.lwuit.events.ActionListener;
import com.sun.lwuit.layouts.BorderLayout;
import com.sun.lwuit.layouts.BoxLayout;
import com.sun.lwuit.layouts.GridLayout;
import com.sun.lwuit.plaf.UIManager;
import com.sun.lwuit.util.Resources;

import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

import telas.Tela;

import util.LocaleLanguageUtil;

/**
 * Implements both listener types because the LCDUI screen reports to commandAction while the LWUIT
 * forms report to actionPerformed.
 */
public class Midlet extends MIDlet implements CommandListener, ActionListener {

    /**
     * Created lazily on first use and then reused, so switching screens only changes which
     * commands are attached to it.
     */
    private Tela tela;
    /**
     * LCDUI commands are matched by identity in commandAction, so these fields must always hold
     * the exact objects currently added to tela.
     */
    private Command comandoSair;
    private Command comandoCorVerde;
    private Command comandoCorAzul;
    private Command comandoCorVermelha;
    private Command comandoCorBranca;
    private Command comandoCorPreta;
    private Command comandoCorCinza;
    private Command comandoCorRosa;
    private Command comandoCorArcoIris;
    private Command comandoIdioma;
    private Command comandoSobre;
    private Command comandoVoltar;
    private Command comandoPT;
    private Command comandoEN;
    private Command comandoES;
    private Command comandoIT;
    /**
     * LWUIT forms and commands, rebuilt from scratch each time their screen is opened.
     */
    private Form frmSplash;
    private Form frmMainMenu;
    private Button btnflashlight;
    private Button btnhelp;
    private Button btnabout;
    private com.sun.lwuit.Command cmdmainexit;
    private Form frmhelp;
    private Label lblhelp;
    private TextArea txthlp;
    private com.sun.lwuit.Command cmdhelpback;
    private Form frmabout;
    private Label lblabout;
    private TextArea txtabout;
    private com.sun.lwuit.Command cmdaboutback;
  
     /**
      * Shared by startApp, destroyApp and actionPerformed; each of them replaces it with a fresh
      * map before handing it to VservManager.
      */
     static Hashtable configHashTable;
     static MIDlet vservMidlet; 
     /**
      * Once-only guards: once a flag is set, later calls return early instead of rebuilding the
      * configuration.
      */
     static boolean isStartInstanceRunning;
    static boolean isEndInstanceRunning;
    /**
     * Entry into the LWUIT part of the app; Display.init must run before any Form or Resources
     * call below.
     */
    public void startMainApp(){
        
        Display.init(this);
         try {
            // If the resource file cannot be read, the exception is swallowed and the default
            // LWUIT look is kept.
            Resources res = Resources.open("/t.res");
            UIManager.getInstance().setThemeProps(res.getTheme("Theme 1"));
        } catch (IOException ex) {
        }
        
         // Splash itself opens the main menu, so this single call leads to the menu.
         Splash();

       
    }

    public void Splash() {

          frmSplash = new Form();
          // The 7000 ms fade plays when the splash is left, which happens as soon as MainMenu
          // shows its form.
          frmSplash.setTransitionOutAnimator(CommonTransitions.createFade(7000));
          
          Label l=new Label("Loading.. Please wait....");
          
          try {
                frmSplash.setBgImage(Image.createImage("/splashimage.jpg"));
              } catch (IOException ex) {
                ex.printStackTrace();
                  }
          
          frmSplash.addComponent(l);
          // A missing splash image is only logged, so the form still appears with just the label.
          frmSplash.show();     
          
          // Called straight after show with no wait, so the splash stays visible only during the
          // outgoing fade.
          MainMenu();
          
  
    } 
   
    /**
     * Builds a new menu form on every call; the Back commands on the help and about forms reuse
     * this method to return here.
     */
    public void MainMenu(){
        
         frmMainMenu=new Form("Main Menu");
         frmMainMenu.setLayout(new BorderLayout());
         
         btnflashlight=new Button("Flash Light");     
         btnflashlight.setAlignment(Component.CENTER);
         btnflashlight.setTextPosition(Label.BOTTOM);
         try {
                btnflashlight.setIcon(Image.createImage("/scriptures.png"));
              } catch (IOException ex) {
                ex.printStackTrace();
                }
          // Opens the LCDUI flashlight screen, leaving LWUIT for the lcdui Display.
          btnflashlight.addActionListener(new ActionListener(){
              
           public void actionPerformed(ActionEvent ae){
                 telaLanterna();
            }
        });  

           btnhelp=new Button("Help");     
           btnhelp.setAlignment(Component.CENTER);
           btnhelp.setTextPosition(Label.BOTTOM);
           try {

                btnhelp.setIcon(Image.createImage("/help.png"));

              } catch (IOException ex) {
                ex.printStackTrace();
              }
          btnhelp.addActionListener(new ActionListener(){
                public void actionPerformed(ActionEvent ae) {
                   displayhelp();
                }
            });
           
          btnabout=new Button("About");     
          btnabout.setAlignment(Component.CENTER);
          btnabout.setTextPosition(Label.BOTTOM);
        
          try {
                btnabout.setIcon(Image.createImage("/about.png"));
              } catch (IOException ex) {
                ex.printStackTrace();
                }
            
         btnabout.addActionListener(new ActionListener(){
              public void actionPerformed(ActionEvent ae){
                   displayabout();
              }
            });
          // Used as both a menu command and the back command, so the device back key also ends up
          // in the exit branch of actionPerformed.
          cmdmainexit=new com.sun.lwuit.Command("Back");
                 
          Container contMainMenu = new Container(new GridLayout(2,1));
          contMainMenu.addComponent(btnflashlight);
          contMainMenu.addComponent(btnhelp);
          contMainMenu.addComponent(btnabout);
          frmMainMenu.addComponent("Center", contMainMenu);
          
          frmMainMenu.addCommand(cmdmainexit);
          frmMainMenu.setBackCommand(cmdmainexit);
          // Routes cmdmainexit to actionPerformed; the buttons use their own listeners above.
          frmMainMenu.addCommandListener(this);
          frmMainMenu.show();
    
    }
    
    /**
     * A failed icon load or text read still shows the form, just without the icon or text.
     */
    public void displayhelp() {
        
         frmhelp = new Form("Help");
         frmhelp.setLayout(new BorderLayout());
         frmhelp.setScrollable(false);
         lblhelp = new Label("Help");
         cmdhelpback = new com.sun.lwuit.Command("Back");

          try {
                lblhelp.setIcon(Image.createImage("/help.png"));
              } catch (IOException ex) {
                ex.printStackTrace();
              }
         // 5 rows by 7 columns; the area stays editable and empty when help.txt yields null.
         txthlp = new TextArea(5,7);
                  String help=ReadTextFiles("help.txt");
                  if(help!=null) {
                  txthlp.setText(help);
                  txthlp.setEditable(false); 
                  }
         Container conthelp = new Container(new BoxLayout(BoxLayout.Y_AXIS));
         conthelp.addComponent(lblhelp);
         conthelp.addComponent(txthlp);
         frmhelp.addComponent("Center", conthelp);
         frmhelp.addCommand(cmdhelpback);
         frmhelp.setBackCommand(cmdhelpback);
         frmhelp.addCommandListener(this);
         frmhelp.show();
    }
    
   /**
    * Unlike displayhelp, every step after the text read, including show, runs only when about.txt
    * returned text.
    */
   public void displayabout() {
       
         frmabout = new Form("About");
         frmabout.setLayout(new BorderLayout());
         frmabout.setScrollable(false);
         cmdaboutback = new com.sun.lwuit.Command("Back");
         lblabout = new Label("About");
         try {
                lblabout.setIcon(Image.createImage("/about.png"));
              } catch (IOException ex) {
                ex.printStackTrace();
              }
        txtabout=new TextArea(5,6); 
               String about=ReadTextFiles("about.txt");
               if(about!=null){
          txtabout.setText(about);
          txtabout.setEditable(false);
        Container contabout = new Container(new BoxLayout(BoxLayout.Y_AXIS));
        contabout.addComponent(lblabout);
        contabout.addComponent(txtabout);
        frmabout.addComponent(BorderLayout.NORTH, contabout);
        frmabout.addCommand(cmdaboutback);
        frmabout.setBackCommand(cmdaboutback);
        frmabout.addCommandListener(this);
        frmabout.show();
              }      

   }
    
    /**
     * Loads a text resource from the JAR root by prefixing "/", so "help.txt" is looked up as
     * "/help.txt".
     */
    private String ReadTextFiles(String textfilename) {
        InputStream is=getClass().getResourceAsStream("/"+textfilename);
        int chars;
        StringBuffer sb=new StringBuffer();      
       
        try {
            // Reads one byte at a time and casts it to char, so each byte 0–255 becomes one
            // character; a two-byte UTF-8 letter becomes two characters.
            while((chars=is.read()) !=-1)
          
            sb.append((char)chars);      
            return sb.toString();
        } catch (IOException ex) {          
         // A read error discards what was read so far; callers treat null as "no text".
         return null;
        }
    }

       
    /**
     * Called from pauseApp only after VservManager.startMainApp is true.
     */
    public void pauseMainApp() {
      
    }
    
    /**
     * The flag check makes every call after the first a no-op, so the end sequence runs once per
     * class load.
     */
    public void destroyApp(boolean unconditional) {
    
       vservMidlet = this;
       if (isEndInstanceRunning) {
             return;
             
       }
    
       isEndInstanceRunning = true;
       // End-of-app settings, stored as strings as VservManager receives them.
       configHashTable = new Hashtable();
       // Setting the static ad mode 
       configHashTable.put("staticAdOnlyOnFailure", "false");
       //Setting the Zone ID
       configHashTable.put("zoneId", "YOUR_ZONE_ID");
       //Setting if the view is mandatory
       configHashTable.put("viewMandatory", "true");
       // supportedScreens below lists width x height pairs separated by "|".
       configHashTable.put("staticAdResource", "Your_Resource_Name.Extention");
       // Setting the supported screen dimensions.
       configHashTable.put("supportedScreens", "352x288|300x250|216x162|168x126|120x90");
       //Position where static ad should be shown
       configHashTable.put("staticAdPosition", "0");
       // Uses the end template, where startApp uses staticAd_start.txt.
       configHashTable.put("staticAdTemplate", "staticAd_end.txt");
       configHashTable.put("showAds", "true");
       (new VservManager(vservMidlet, configHashTable)).showAtEnd();
 
    }
    
    
    
    /**
     * Handles only LCDUI commands from tela; each branch compares references, which works because
     * the command fields are replaced together with the commands on the screen.
     */
    public void commandAction(Command c, Displayable d) {
        
        if (c == comandoSair) {
            destroyApp(false);
        } else if (c == comandoCorAzul) {
            tela.setCorFundo(Tela.COR_AZUL);
        } else if (c == comandoCorVerde) {
            tela.setCorFundo(Tela.COR_VERDE);
        } else if (c == comandoCorVermelha) {
            tela.setCorFundo(Tela.COR_VERMELHA);
        } else if (c == comandoCorBranca) {
            tela.setCorFundo(Tela.COR_BRANCO);
        } else if (c == comandoCorPreta) {
            tela.setCorFundo(Tela.COR_PRETO);
        } else if (c == comandoCorCinza) {
            tela.setCorFundo(Tela.COR_CINZA);
        } else if (c == comandoCorRosa) {
            tela.setCorFundo(Tela.COR_ROSA);
        } else if (c == comandoCorArcoIris) {
            tela.setCorFundo(Tela.COR_ARCO_IRIS);
        } else if (c == comandoIdioma) {
            telaIdioma();
        } else if (c == comandoSobre) {
            tela.sobre();
        } 
        else if (c == comandoVoltar){
            // Back from the language screen keeps the current language and only swaps the command
            // set.
            telaLanterna();
        } 
        else if (c == comandoPT){
            // Each language command sets the locale and then rebuilds the flashlight commands, so
            // their labels come out in the new language.
            telaLanterna("pt");
        } 
        else if (c == comandoEN){
            telaLanterna("en");
        } 
        else if (c == comandoES){
            telaLanterna("es");
        } 
        else if (c == comandoIT){
            telaLanterna("it");
        }          
       
     }
    
    /**
     * Handles LWUIT commands from the menu, help and about forms.
     */
    public void actionPerformed(ActionEvent ae) {
         
        // Exit first runs destroyApp(true); the same once-only flag then guards the repeated end
        // sequence here.
        if (ae.getCommand() == cmdmainexit) {
            destroyApp(true);
            vservMidlet = this;
        if (isEndInstanceRunning) {
            return;             
        }
    
        isEndInstanceRunning = true;
        configHashTable = new Hashtable();
       // Setting the static ad mode 
        configHashTable.put("staticAdOnlyOnFailure", "false");
        //Setting the Zone ID
        configHashTable.put("zoneId", "YOUR_ZONE_ID");
        //Setting if the view is mandatory
        configHashTable.put("viewMandatory", "true");
        configHashTable.put("staticAdResource", "Your_Resource_Name.Extention");
       // Setting the supported screen dimensions.
        configHashTable.put("supportedScreens", "352x288|300x250|216x162|168x126|120x90");
       //Position where static ad should be shown
        configHashTable.put("staticAdPosition", "0");
        configHashTable.put("staticAdTemplate", "staticAd_end.txt");
        configHashTable.put("showAds", "true");
        (new VservManager(vservMidlet, configHashTable)).showAtEnd();
          
       }
         else if (ae.getCommand() == cmdhelpback) {
          // Help and about both return by building a new main menu form.
          MainMenu();
       } else if (ae.getCommand() == cmdaboutback) {
          MainMenu();
        }
             
    }
    
    /**
     * The old references are cleared before the new ones are created so that only one set exists
     * at a time.
     */
    private void criaComandosTelaIdioma() {
        comandoIT = null;
        comandoES = null;
        comandoEN = null;
        comandoPT = null;
        System.gc();

        // Language labels are fixed strings, not localized, so each language keeps its own name in
        // any locale.
        comandoPT = new Command("Portugu\u00eas",Command.OK,1);
        comandoEN = new Command("Engish", Command.OK, 1);
        comandoES = new Command("Espa\u00f1hol", Command.OK, 1);
        comandoIT = new Command("Italiano", Command.OK, 1);
        // Only the back label is localized; BACK type with priority 2 ranks it after the language
        // options.
        comandoVoltar = new Command(LocaleLanguageUtil.getLocalizedMessage("Voltar"),Command.BACK,2);
      
    }

    /**
     * LCDUI Command labels cannot change after creation, so a language switch needs new Command
     * objects built with the current locale.
     */
    private void criaComandosTelaLanterna() {
        comandoSobre = null;
        comandoIdioma = null;
        comandoCorArcoIris = null;
        comandoCorRosa = null;
        comandoCorCinza = null;
        comandoCorPreta = null;
        comandoCorBranca = null;
        comandoCorVermelha = null;
        comandoCorVerde = null;
        comandoCorAzul = null;
        comandoSair = null;   
        System.gc();
        // Priorities set menu order: exit 1, colors 2, language and about 3.
        comandoSair = new Command(LocaleLanguageUtil.getLocalizedMessage("Sair"), Command.EXIT, 1);
        comandoCorAzul = new Command(LocaleLanguageUtil.getLocalizedMessage("Azul"), Command.OK, 2);
        comandoCorVerde = new Command(LocaleLanguageUtil.getLocalizedMessage("Verde"), Command.OK, 2);
        comandoCorVermelha = new Command(LocaleLanguageUtil.getLocalizedMessage("Vermelha"), Command.OK, 2);
        comandoCorBranca = new Command(LocaleLanguageUtil.getLocalizedMessage("Branca"), Command.OK, 2);
        comandoCorPreta = new Command(LocaleLanguageUtil.getLocalizedMessage("Preta"), Command.OK, 2);
        comandoCorCinza = new Command(LocaleLanguageUtil.getLocalizedMessage("Cinza"), Command.OK, 2);
        comandoCorRosa = new Command(LocaleLanguageUtil.getLocalizedMessage("Rosa"), Command.OK, 2);
        comandoCorArcoIris = new Command(LocaleLanguageUtil.getLocalizedMessage("Arco-iris"), Command.OK, 2);
        comandoIdioma = new Command(LocaleLanguageUtil.getLocalizedMessage("Idioma"), Command.OK, 3);
        comandoSobre = new Command(LocaleLanguageUtil.getLocalizedMessage("Sobre"), Command.OK, 3);
       
    }

    /**
     * The locale must be set before telaLanterna, because that call builds the labels.
     */
    private void telaLanterna(String localeLanguage) {
        LocaleLanguageUtil.setLocaleLanguage(localeLanguage);
        telaLanterna();
    }

    /**
     * On first use tela is new and has no commands; otherwise the language commands are removed
     * while the fields still point to the objects on screen.
     */
    private final void telaLanterna() {
        if (tela == null) {
            tela = new Tela();
        } else {
            tela.removeCommand(comandoPT);
            tela.removeCommand(comandoEN);
            tela.removeCommand(comandoES);
            tela.removeCommand(comandoIT);
            tela.removeCommand(comandoVoltar);
        }
        // Replaces the flashlight command fields, so the old objects can no longer be removed
        // through them.
        criaComandosTelaLanterna();
        tela.addCommand(comandoSair);
        tela.addCommand(comandoCorAzul);
        tela.addCommand(comandoCorVerde);
        tela.addCommand(comandoCorVermelha);
        tela.addCommand(comandoCorBranca);
        tela.addCommand(comandoCorPreta);
        tela.addCommand(comandoCorCinza);
        tela.addCommand(comandoCorRosa);
        tela.addCommand(comandoCorArcoIris);
        tela.addCommand(comandoIdioma);
        tela.addCommand(comandoSobre);
        // Set again on each switch so the newly added commands report to commandAction.
        tela.setCommandListener(this);
        // Tells tela which mode to draw before the repaint below.
        tela.setStatus(Tela.STATUS_LANTERNA);
        tela.repaint();
        // Hands the screen to the LCDUI display, replacing whatever LWUIT form was showing.
        javax.microedition.lcdui.Display.getDisplay(this).setCurrent(tela);

    }

    /**
     * Mirror of telaLanterna: takes off the eleven flashlight commands and attaches the five
     * language ones.
     */
    private final void telaIdioma() {
        if (tela == null) {
            tela = new Tela();
        } else {
            // Removal must come before criaComandosTelaIdioma, while the fields still refer to the
            // commands on screen.
            tela.removeCommand(comandoSair);
            tela.removeCommand(comandoCorAzul);
            tela.removeCommand(comandoCorVerde);
            tela.removeCommand(comandoCorVermelha);
            tela.removeCommand(comandoCorBranca);
            tela.removeCommand(comandoCorPreta);
            tela.removeCommand(comandoCorCinza);
            tela.removeCommand(comandoCorRosa);
            tela.removeCommand(comandoCorArcoIris);
            tela.removeCommand(comandoIdioma);
            tela.removeCommand(comandoSobre);
        }
        criaComandosTelaIdioma();
        tela.addCommand(comandoPT);
        tela.addCommand(comandoEN);
        tela.addCommand(comandoES);
        tela.addCommand(comandoIT);
        tela.addCommand(comandoVoltar);
        tela.setCommandListener(this);
        // Switches tela into its language mode.
        tela.setStatus(Tela.STATUS_IDIOMA);    
        tela.repaint();
        javax.microedition.lcdui.Display.getDisplay(this).setCurrent(tela);
        
    }
       /**
        * Pause events that arrive before VservManager.startMainApp is set are ignored.
        */
       public void pauseApp() {
        if (!VservManager.startMainApp) {
            return;
        }
        pauseMainApp();
    }

    /**
     * Applies the default language through the no-argument LocaleLanguageUtil setter.
     */
    public void constructorMainApp() {
        LocaleLanguageUtil.setLocaleLanguage();
    }
 
    protected void startApp() {
       // Once VservManager.startMainApp is true, each later startApp goes straight to the app and
       // skips the start configuration.
       if (VservManager.startMainApp) {
        startMainApp();
        return;
       }
        // Prevents a second start configuration when startApp is called again before
        // VservManager.startMainApp is set, for example after a pause.
        if (isStartInstanceRunning) {
            return;
             
        }
       // Set before the map is built, so a re-entrant call returns early.
       isStartInstanceRunning = true;
       configHashTable = new Hashtable();
       // Setting the ad mode
       configHashTable.put("staticAdOnlyOnFailure", "false");
       //Setting the static ad template
       configHashTable.put("staticAdTemplate", "staticAd_start.txt");
       //Setting the Zone ID
       configHashTable.put("zoneId", "YOUR_ZONE_ID");
       //Setting if the view is mandatory
       configHashTable.put("viewMandatory", "true");
       //Position where static ad should be shown
       configHashTable.put("staticAdPosition", "0");
       configHashTable.put("staticAdResource", "Your_Resource_Name.Extention");
       // Setting the supported screen dimensions.
       configHashTable.put("supportedScreens", "352x288|300x250|216x162|168x126|120x90");
       // Start settings mirror the end ones but use the start template and showAtStart.
       configHashTable.put("showAds", "true");
       (new VservManager(this, configHashTable)).showAtStart();

    }
   
}
